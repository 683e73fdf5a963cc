// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: a command declared in plugin.yml, run by its executor.
package org.bukkit.command;

import java.util.List;

public class Command {
	private final String name;
	private CommandExecutor executor;
	private TabCompleter completer;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	/** As on a server, a command that answers false also gets its usage, which plugin.yml leaves at "/" and the name. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			sender.sendMessage("/" + name);
		}
		return success;
	}

	public List<String> tabComplete(CommandSender sender, String label, String[] args) {
		return completer.onTabComplete(sender, this, label, args);
	}
}
