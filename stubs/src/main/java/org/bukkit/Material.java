// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: the item types the plug-in uses.
package org.bukkit;

public enum Material {
	LEGACY_STAINED_GLASS_PANE, COMMAND_BLOCK, ENCHANTED_GOLDEN_APPLE, GOLDEN_APPLE, ENDER_EYE
}
