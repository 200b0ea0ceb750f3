package de.pelnovia.discordlogs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main plugin;
	public LanugageConfig config;
	/** The chat filter's keywords, lowercased; the commands and the window write them back to ChatLog.Keywords. */
	public List<String> keywords;

	public static Main getPlugin() {
		return plugin;
	}

	public static Main getInstance() {
		return plugin;
	}

	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		config = new LanugageConfig(this);
		keywords = new ArrayList<>(getConfig().getStringList("ChatLog.Keywords"));
		getCommand("discordlogs").setExecutor(new Command());
		getCommand("editconfig").setExecutor(new EditConfigCommand());
		getCommand("keyword").setExecutor(new IngameKeyword());
		getCommand("feedback").setExecutor(new FeedBackCommand());
		getCommand("support").setExecutor(new SupportCommand());
		getServer().getPluginManager().registerEvents(new Listender(), this);
	}
}
