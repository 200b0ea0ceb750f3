/*
 * Plugin entry point. On enable it loads config.yml, language.yml and the chat keywords, then
 * binds the six commands and the event listener. It then posts the server start log and opens the
 * Swing window when a display exists. On disable it posts the stop log. The static plugin field is
 * how the commands and listener reach the config, the language file and keywords.
 */
package de.pelnovia.discordlogs;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Stays null until onEnable runs. getPlugin and getInstance both return it.
	 */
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
		// Set first, so that executors and the listener created below can already reach this
		// instance.
		plugin = this;
		// The default config.yml has to exist before getConfig is read for the keywords and the
		// start log.
		saveDefaultConfig();
		config = new LanugageConfig(this);
		// Copied into an ArrayList so that commands, the window and tests can add and remove
		// entries in memory.
		keywords = new ArrayList<>(getConfig().getStringList("ChatLog.Keywords"));
		getCommand("discordlogs").setExecutor(new Command());
		getCommand("editconfig").setExecutor(new EditConfigCommand());
		getCommand("keyword").setExecutor(new IngameKeyword());
		getCommand("feedback").setExecutor(new FeedBackCommand());
		getCommand("support").setExecutor(new SupportCommand());
		getCommand("inventorygui").setExecutor(new InventoryGUI());
		getServer().getPluginManager().registerEvents(new Listender(), this);
		// Needs config to be set, because the title suffix comes from language.yml.
		postServerLog("ServerStartLog", "ServerStartLog");
		// A headless server skips the window entirely.
		if (!GraphicsEnvironment.isHeadless()) {
			new GUI();
		}
	}

	@Override
	public void onDisable() {
		// The stop log reads the ServerCloseLog section but takes its title suffix from the
		// ServerStopLog language key.
		postServerLog("ServerCloseLog", "ServerStopLog");
	}

	/** Posts the server start or stop log while its section is enabled, built as Listender builds its logs. */
	private void postServerLog(String section, String suffix) {
		FileConfiguration cfg = getConfig();
		// A missing section reads as false, so nothing is posted.
		if (cfg.getBoolean(section + ".Enable") == false) return;
		Color color = null;
		try {
			// Looks up a public static field of java.awt.Color by the configured name, such as
			// RED. An unknown or missing name throws, leaving color null, and then the embed
			// carries no color at all.
			Field field = Class.forName("java.awt.Color").getField(cfg.getString(section + ".Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e) {
			color = null;
		}
		WebhookAPI webhook = new WebhookAPI(cfg.getString(section + ".Webhook-URL"));
		webhook.addEmbed(new WebhookAPI.EmbedObject()
				.setTitle(cfg.getString("Server-Name") + config.toFileConfiguration().getString(suffix))
				.setColor(color)
				.setFooter(new SimpleDateFormat("MMM dd. yyyy HH:mm").format(new Date()), cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
				.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
		// A failed post only prints its stack trace, so onEnable still goes on to open the window.
		try {
			webhook.execute();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
