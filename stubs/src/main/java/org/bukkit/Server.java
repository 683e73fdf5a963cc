// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: it loads one plug-in from its jar, keeps the
// online players, hands events and commands to the plug-in, prints what the console and each player get, and reads
// console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Server implements BukkitScheduler {
	/** Every line printed, for the tests to read. */
	public final List<String> output = new ArrayList<>();
	private final File pluginsFolder;
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private JavaPlugin plugin;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	/** Loads and enables the plug-in in the jar named first, then runs console lines until "stop" or the input's end. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, StandardCharsets.UTF_8));
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Server server = new Server(new File("plugins"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			try {
				server.console(line);
			} catch (Exception e) {
				server.getLogger().log(Level.SEVERE, "Could not run: " + line, e);
			}
		}
		server.stop();
	}

	/**
	 * A console line: a command, or one of these words for what a player's client does: join NAME [op] [PERMISSION ...],
	 * quit NAME, as NAME COMMAND LINE, click NAME SLOT, tab NAME COMMAND LINE.
	 */
	public void console(String line) throws UnknownHostException {
		String[] words = line.split(" ", 3);
		String rest = words.length > 2 ? words[2] : "";
		switch (words[0]) {
			case "join" -> {
				List<String> permissions = new ArrayList<>(List.of(rest.split(" ")));
				join(words[1], permissions.remove("op"), permissions);
			}
			case "quit" -> quit(words[1]);
			case "as" -> dispatchCommand(player(words[1]), rest);
			case "click" -> click(player(words[1]), Integer.parseInt(rest));
			case "tab" -> tabComplete(player(words[1]), rest);
			default -> dispatchCommand(console, line);
		}
	}

	public JavaPlugin load(File jar) throws Exception {
		plugin = JavaPlugin.load(jar);
		String namespace = plugin.getDescription().getName().toLowerCase(Locale.ROOT) + ":";
		for (String name : plugin.getDescription().getCommands()) {
			Command command = new Command(name);
			commands.put(name, command);
			commands.put(namespace + name, command);
		}
		plugin.setEnabled(true);
		return plugin;
	}

	public void stop() {
		plugin.setEnabled(false);
	}

	public void print(String line) {
		System.out.println(line);
		output.add(line);
	}

	/** A login from this machine: refused when a pre-login listener disallows it, else the player joins. */
	public Player join(String name, boolean op, Collection<String> permissions) throws UnknownHostException {
		InetAddress address = InetAddress.getByAddress(InetAddress.getLoopbackAddress().getAddress());
		AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(name, address);
		pluginManager.callEvent(login);
		if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
			print(name + " was kicked: " + login.getKickMessage());
			return null;
		}
		Player player = new Player(this, name, new InetSocketAddress(address, 0), op, Set.copyOf(permissions));
		players.put(name.toLowerCase(Locale.ROOT), player);
		print(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String name) {
		players.remove(name.toLowerCase(Locale.ROOT));
		print(name + " left the game");
	}

	private Player player(String name) {
		Player player = getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** A click on a slot of the player's open view. */
	public InventoryClickEvent click(Player player, int rawSlot) {
		if (player.getOpenInventory() == null) {
			throw new IllegalStateException(player.getName() + " has no inventory open");
		}
		InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), player, rawSlot);
		pluginManager.callEvent(click);
		print("[" + player.getName() + "] clicked slot " + rawSlot + (click.isCancelled() ? ", cancelled" : ""));
		return click;
	}

	/** What the command offers for the last word of the line, which may be empty after a space. */
	public List<String> tabComplete(CommandSender sender, String line) {
		String[] args = line.split(" ", -1);
		List<String> completions = getPluginCommand(args[0]).tabComplete(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
		print("[" + sender.getName() + "] completions: " + completions);
		return completions;
	}

	/** Runs a command line, with or without the plug-in's namespace before the command's name. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] args = line.split(" ");
		Command command = getPluginCommand(args[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + args[0]);
			return false;
		}
		command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
		return true;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	/** Players' names are matched ignoring case. */
	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase(Locale.ROOT));
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return List.copyOf(players.values());
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}

	/** The stand-in has no ticks: the task runs at once. */
	public BukkitTask runTask(Plugin plugin, Runnable task) {
		task.run();
		return new BukkitTask() {
		};
	}

	/** Logins and everything else run on the console's thread here, so the task runs at once. */
	public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
		FutureTask<T> future = new FutureTask<>(task);
		future.run();
		return future;
	}
}
