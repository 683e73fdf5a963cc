// Stand-in of the Minecraft server (Bukkit API), written for this plug-in.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
