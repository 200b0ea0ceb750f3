package de.pelnovia.discordlogs;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The messages, title suffixes and field labels from language.yml in the data folder. The jar's copy is saved
 * there first when the file is missing.
 */
public class LanugageConfig {

	private final FileConfiguration language;

	public LanugageConfig(Main plugin) {
		File file = new File(plugin.getDataFolder(), "language.yml");
		if (!file.exists()) {
			plugin.saveResource("language.yml", false);
		}
		language = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration toFileConfiguration() {
		return language;
	}
}
