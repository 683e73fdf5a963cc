package mc.chroneencore.hu;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in from target/classes on the stand-in server, in a plugins folder of its own. */
abstract class PluginTest {
	@TempDir
	File plugins;
	Server server;

	/** Writes the given lines as the data folder's config.yml (the jar's file gives the rest), then enables the plug-in. */
	void start(String... config) throws Exception {
		if (config.length > 0) {
			configFile().getParentFile().mkdirs();
			Files.write(configFile().toPath(), List.of(config));
		}
		server = new Server(plugins);
		server.load(new File("target/classes"));
	}

	File configFile() {
		return new File(plugins, "ChroneenCore/config.yml");
	}

	/** Console lines, as typed into the stand-in server. */
	void run(String... lines) throws Exception {
		for (String line : lines) {
			server.console(line);
		}
	}

	boolean printed(String line) {
		return server.output.contains(line);
	}

	/** A text of the shipped config.yml, as a player sees it. */
	static String text(String key) {
		return YamlConfiguration.loadConfiguration(new File("target/classes/config.yml")).getString(key).replace('&', '§');
	}
}
