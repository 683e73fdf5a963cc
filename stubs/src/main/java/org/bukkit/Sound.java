// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	BLOCK_CHEST_OPEN, ENTITY_PLAYER_LEVELUP, UI_BUTTON_CLICK, ENTITY_ENDER_DRAGON_GROWL
}
