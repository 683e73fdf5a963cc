// Stand-in of the Minecraft server (Bukkit API), written for this plug-in.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
	List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
