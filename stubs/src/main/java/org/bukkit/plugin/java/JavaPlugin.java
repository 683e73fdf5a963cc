// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: the plug-in's main class, created from its jar
// as a server does, so that the server and the description already answer in its field initializers.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private static URLClassLoader loading;
	private static PluginDescriptionFile loadingDescription;

	private final URLClassLoader loader = loading;
	private final PluginDescriptionFile description = loadingDescription;
	private final File dataFolder = new File(getServer().getPluginsFolder(), description.getName());
	private final File configFile = new File(dataFolder, "config.yml");
	private YamlConfiguration config;
	private boolean enabled;

	/** Reads plugin.yml from the jar (or classes folder) and creates the main class it names. */
	public static JavaPlugin load(File jar) throws Exception {
		loading = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		try (InputStream in = resource(loading, "plugin.yml")) {
			loadingDescription = new PluginDescriptionFile(new Yaml().load(in));
		}
		return (JavaPlugin) loading.loadClass(loadingDescription.getMain()).getDeclaredConstructor().newInstance();
	}

	private static InputStream resource(URLClassLoader loader, String name) throws IOException {
		return loader.findResource(name).openStream();
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Command getCommand(String name) {
		return getServer().getPluginCommand(name);
	}

	/** The data folder's config.yml, with the jar's config.yml as defaults. */
	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		try (Reader reader = new InputStreamReader(resource(loader, "config.yml"), StandardCharsets.UTF_8)) {
			config.setDefaults(YamlConfiguration.loadConfiguration(reader));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the jar's config.yml to the data folder only when none is there yet. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = resource(loader, "config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
