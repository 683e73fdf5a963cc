/*
 * Suggests arguments for the plug-in's command: the four subcommand names for the first word, true
 * or false for the second word after antiop, and nothing in any other case.
 */
package mc.chroneencore.hu.event;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabComplete implements TabCompleter {
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> options = List.of();
		if(args.length == 1) {
			options = List.of("antiop", "reload", "menu", "help");
		}else if(args.length == 2 && args[0].equalsIgnoreCase("antiop")) {
			options = List.of("true", "false");
		}
		List<String> found = new ArrayList<>();
		for(String option : options) {
			// The typed word is lowercased, so "ME" matches menu, and the empty word left after a
			// trailing space matches every option.
			if(option.startsWith(args[args.length - 1].toLowerCase())) {
				found.add(option);
			}
		}
		return found;
	}
	
}
