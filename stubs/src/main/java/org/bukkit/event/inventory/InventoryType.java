// Stand-in of the Minecraft server (Bukkit API), written for this plug-in.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, PLAYER
}
