// Stand-in for Bukkit's PluginDescriptionFile: name, version, main class and commands read from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private final List<String> commands = new ArrayList<>();

	public PluginDescriptionFile(InputStream in) {
		Map<String, Object> yml = new Yaml().load(in);
		// A missing entry becomes the text "null" here, while Bukkit rejects a plugin.yml without
		// name, version or main.
		name = String.valueOf(yml.get("name"));
		version = String.valueOf(yml.get("version"));
		main = String.valueOf(yml.get("main"));
		if (yml.get("commands") instanceof Map<?, ?> map) {
			for (Object command : map.keySet()) {
				commands.add(String.valueOf(command));
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public List<String> getCommands() {
		return commands;
	}
}
