// Stand-in of the Minecraft server (Bukkit API), written for this plug-in.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	boolean hasPermission(String permission);

	void sendMessage(String message);
}
