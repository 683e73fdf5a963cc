// Stand-in of the Minecraft server (Bukkit API), written for this plug-in: YAML settings read through SnakeYAML. A dotted path reaches nested keys, and a key
// such as 1 is found by its text. A value missing here is looked up in the defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<Object, Object> root = new LinkedHashMap<>();
	private YamlConfiguration defaults;
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	/** A file that is missing or can't be read gives empty settings. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Map<Object, Object> root = new Yaml().load(reader);
		if (root != null) {
			config.root = root;
		}
		return config;
	}

	private Object find(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			Object found = null;
			if (value instanceof Map<?, ?> map) {
				for (Map.Entry<?, ?> entry : map.entrySet()) {
					if (String.valueOf(entry.getKey()).equals(key)) {
						found = entry.getValue();
					}
				}
			}
			value = found;
		}
		return value;
	}

	public Object get(String path) {
		Object value = find(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean isSet(String path) {
		return find(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		return get(path) instanceof Boolean value ? value : def;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<Object, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<Object, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		map.put(keys[keys.length - 1], value);
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) {
			defaults = new YamlConfiguration();
		}
		defaults.set(path, value);
	}

	public void setDefaults(YamlConfiguration defaults) {
		this.defaults = defaults;
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	/** Writes the settings, with the header as comments; copyDefaults first adds the missing top-level defaults. */
	public void save(File file) throws IOException {
		if (options.copyDefaults && defaults != null) {
			defaults.root.forEach(root::putIfAbsent);
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n\n";
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), header + new Yaml(dumper).dump(root));
	}
}
