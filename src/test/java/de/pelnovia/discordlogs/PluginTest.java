package de.pelnovia.discordlogs;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.standin.Web;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server in a fresh folder with the plugin loaded as the host loads it. */
abstract class PluginTest {

	static final String PLACEHOLDER = "https://discord.com/api/webhooks/DEFAULT_WEBHOOK_ID/DEFAULT_WEBHOOK_TOKEN";

	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void start() throws IOException {
		Web.clear();
		server = new Server(folder);
		server.loadPlugin(getClass().getClassLoader());
	}

	@AfterEach
	void stop() {
		server.stop();
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	Player op(String name) {
		server.op(name);
		return server.join(name);
	}

	/** The messages the player got from typing the line. */
	List<String> type(Player player, String line) {
		int before = player.getMessages().size();
		server.chat(player.getName(), line);
		return new ArrayList<>(player.getMessages().subList(before, player.getMessages().size()));
	}

	/** Waits up to five seconds for the scheduler to have no task left; false if one stays. */
	boolean settle() throws InterruptedException {
		for (int i = 0; i < 100 && !server.getScheduler().getPendingTasks().isEmpty(); i++) {
			Thread.sleep(50);
		}
		return server.getScheduler().getPendingTasks().isEmpty();
	}

	FileConfiguration saved() {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/Discord-Logs/config.yml"));
	}

	static JsonObject json(Web.Post post) {
		return JsonParser.parseString(post.json()).getAsJsonObject();
	}

	static Web.Post lastPost() {
		return Web.posts().get(Web.posts().size() - 1);
	}

	static JsonObject embed(Web.Post post, int index) {
		return json(post).getAsJsonArray("embeds").get(index).getAsJsonObject();
	}

	/** The value of the embed's field with that label, or null. */
	static String field(JsonObject embed, String name) {
		for (var element : embed.getAsJsonArray("fields")) {
			if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
				return element.getAsJsonObject().get("value").getAsString();
			}
		}
		return null;
	}
}
