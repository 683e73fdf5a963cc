// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: what the plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(Map<String, Object> yaml) {
		this.yaml = yaml;
	}

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		return (List<String>) yaml.getOrDefault("authors", List.of());
	}

	public String getWebsite() {
		return (String) yaml.get("website");
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		// Gives only the command names, where Bukkit's getCommands returns a map of each command's
		// settings.
		return ((Map<String, Object>) yaml.getOrDefault("commands", Map.of())).keySet();
	}
}
