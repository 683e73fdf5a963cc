// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: static access to the running server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server;
	}

	/** The stand-in checks no accounts, as a server in offline mode. */
	public static boolean getOnlineMode() {
		return false;
	}

	public static String getVersion() {
		return "stand-in";
	}

	public static String getName() {
		return "Stand-in server";
	}

	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}
}
