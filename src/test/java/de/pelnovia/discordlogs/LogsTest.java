/*
 * Switches single log sections on, triggers game events through the test server, and checks the
 * one webhook post each event sends. It covers the URL, the title, the description, the named
 * fields and the color. Tests for join messages, the start and stop posts, and fully disabled logs
 * cover the remaining cases.
 */
package de.pelnovia.discordlogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import com.google.gson.JsonObject;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.standin.Web;
import org.junit.jupiter.api.Test;

class LogsTest extends PluginTest {

	/** Enables the section with a webhook URL of its own, as a configured server has. */
	static String enable(String section) {
		// Each section gets a URL built from its own name, so a post shows which log sent it.
		String url = "https://discord.com/api/webhooks/" + section + "/token";
		FileConfiguration cfg = Main.getPlugin().getConfig();
		cfg.set(section + ".Enable", true);
		cfg.set(section + ".Webhook-URL", url);
		Main.getPlugin().saveConfig();
		return url;
	}

	JsonObject onlyEmbed(String url) {
		// Exactly one post is expected, to the section's URL, and its first embed is returned.
		assertEquals(1, Web.posts().size());
		assertEquals(url, lastPost().url());
		return embed(lastPost(), 0);
	}

	@Test
	void joinPostsUuidIpAndPlayerCount() {
		String url = enable("JoinLog");
		server.join("Bob");
		// Bob's join came before the clear, so only Alex's post remains, while the player count
		// still includes Bob.
		Web.clear();
		Player alex = server.join("Alex");
		JsonObject embed = onlyEmbed(url);
		assertEquals("Minecraft-Server Alex joined the server", embed.get("title").getAsString());
		assertEquals(alex.getUniqueId() + " ", field(embed, "UUID"));
		assertEquals("127.0.0.1 ", field(embed, "IP address"));
		assertEquals("2/20", field(embed, "Players online"));
		// Join posts are green, 0x00FF00.
		assertEquals(0x00FF00, embed.get("color").getAsInt());
	}

	/** The messages the player got from joining (again), the update check's included. */
	List<String> join(String name) throws InterruptedException {
		server.join(name);
		assertTrue(settle());
		// Messages from the first join are cut off at this count, so only those from the rejoin
		// are returned.
		int before = server.getPlayer(name).getMessages().size();
		server.quit(name);
		server.join(name);
		assertTrue(settle());
		List<String> all = server.getPlayer(name).getMessages();
		return all.subList(before, all.size());
	}

	@Test
	void joinNotifiesOpsOfPlaceholderWebhookAndUpdates() throws IOException, InterruptedException {
		server.op("Alex");
		List<String> placeholder = join("Alex");
		// With the placeholder JoinLog URL, an operator is told that the config is not configured
		// yet.
		assertTrue(placeholder.stream().anyMatch(m -> m.startsWith("[Discord-Logs] config.yml is not configured yet")
				&& m.endsWith("[OPEN_URL https://plugins.example/resources/log-relay/] [OPEN_URL https://chat.example/invite]")));
		assertFalse(placeholder.stream().anyMatch(m -> m.contains("is Outdated")));
		server.quit("Alex");

		enable("JoinLog");
		File page = new File(folder, "web/plugins.example/projects/log-relay/files");
		page.getParentFile().mkdirs();
		// A page listing 3.0, the running version, brings no outdated message. Enabling JoinLog
		// also removes the not-configured one.
		Files.writeString(page.toPath(), "<li>Update 3.0</li>");
		List<String> current = join("Alex");
		assertFalse(current.stream().anyMatch(m -> m.contains("is Outdated") || m.contains("not configured")));
		server.quit("Alex");

		// A page listing 3.1, even wrapped in a tag, makes the rejoin report the running 3.0 as
		// outdated and add the update link.
		Files.writeString(page.toPath(), "<li>Update <b>3.1</b></li>");
		List<String> outdated = join("Alex");
		assertTrue(outdated.contains("[Discord-Logs] 3.0 is Outdated"));
		assertTrue(outdated.contains("Click here to Update [OPEN_URL https://plugins.example/projects/log-relay]"));
	}

	@Test
	void joinPromptsForFeedbackUntilItWasGiven() throws InterruptedException {
		String prompt = "[Discord-Logs] Type /feedback [This is a Feedback] to give Feedback [SUGGEST_COMMAND /feedback ]";
		// The prompt is the only message Bob gets before he has given feedback.
		assertEquals(List.of(prompt), join("Bob"));
		server.op("Bob");
		type(server.getPlayer("Bob"), "/feedback nice");
		server.quit("Bob");
		assertFalse(join("Bob").contains(prompt));
	}

	@Test
	void quitPostsToQuitLogWithoutTheLeaver() {
		String url = enable("QuitLog");
		server.join("Alex");
		server.join("Bob");
		server.quit("Bob");
		JsonObject embed = onlyEmbed(url);
		assertEquals("Minecraft-Server Bob left the server", embed.get("title").getAsString());
		// The count excludes the leaver: Alex and Bob were online, Bob left, so it shows 1/20.
		assertEquals("1/20", field(embed, "Players online"));
	}

	@Test
	void commandPostsToCommandLogWhetherSenderIsOp() {
		String url = enable("CommandLog");
		type(op("Alex"), "/keyword list");
		JsonObject embed = onlyEmbed(url);
		assertEquals("/keyword list", embed.get("description").getAsString());
		assertEquals("Yes", field(embed, "Operator"));
		// /spawn is not one of the plugin's commands but is still logged, with Operator set to No.
		type(server.join("Bob"), "/spawn");
		assertEquals("No", field(embed(lastPost(), 0), "Operator"));
	}

	@Test
	void chatPostsPlainOrRedWithRoleMentionOnKeyword() {
		String url = enable("ChatLog");
		// The role and keyword are set in memory only, which the chat log reads.
		Main.getPlugin().getConfig().set("ChatLog.RoleID", "4242");
		Main.getPlugin().keywords.add("grief");
		server.join("Alex");
		server.chat("Alex", "hello there");
		JsonObject embed = onlyEmbed(url);
		assertEquals("hello there", embed.get("description").getAsString());
		assertEquals(0xFFFFFF, embed.get("color").getAsInt());
		// A plain message is posted white with no content key.
		assertNull(json(lastPost()).get("content"));

		server.chat("Alex", "someone will GRIEF here");
		// GRIEF matches the lowercase keyword grief. The post then mentions the role in content
		// and turns red.
		assertEquals("<@&4242>", json(lastPost()).get("content").getAsString());
		assertEquals(0xFF0000, embed(lastPost(), 0).get("color").getAsInt());
	}

	@Test
	void blockPlaceAndBreakPostTypeLocationAndTool() {
		String place = enable("BlockPlaceLog");
		server.join("Alex");
		server.place("Alex", Material.TNT, 10, 64, -3);
		JsonObject placed = onlyEmbed(place);
		assertEquals("TNT ", field(placed, "Block"));
		assertEquals("10 64 -3", field(placed, "Location"));
		// A placed block has no Tool field.
		assertNull(field(placed, "Tool"));

		String broke = enable("BlockBreakLog");
		server.breakBlock("Alex", Material.STONE, 1, 2, 3);
		// An empty hand is reported as AIR.
		assertEquals("AIR", field(embed(lastPost(), 0), "Tool"));
		server.hold("Alex", Material.DIAMOND_PICKAXE);
		server.breakBlock("Alex", Material.STONE, 1, 2, 3);
		assertEquals(broke, lastPost().url());
		assertEquals("DIAMOND_PICKAXE", field(embed(lastPost(), 0), "Tool"));
		assertEquals("STONE ", field(embed(lastPost(), 0), "Block"));
	}

	@Test
	void advancementSkipsRecipesUnlessDisplayed() {
		String url = enable("AdvancementLog");
		server.join("Alex");
		server.advancement("Alex", "recipes/misc/torch");
		// Recipe advancements post nothing while Display-Recipes is off.
		assertTrue(Web.posts().isEmpty());
		server.advancement("Alex", "adventure/kill_a_mob");
		// Other advancements are shown as a space plus the last part of their key.
		assertEquals(" kill_a_mob", field(onlyEmbed(url), "Advancement"));
		Main.getPlugin().getConfig().set("AdvancementLog.Display-Recipes", true);
		server.advancement("Alex", "recipes/misc/torch");
		// With Display-Recipes on, a recipe advancement is shown with its full key.
		assertEquals("recipes/misc/torch", field(embed(lastPost(), 0), "Advancement"));
	}

	@Test
	void xpAlertsOnlyForMoreThanOneLevel() {
		String url = enable("XpLog");
		server.join("Alex");
		server.level("Alex", 1);
		JsonObject embed = onlyEmbed(url);
		assertEquals("0 ", field(embed, "Old level"));
		assertEquals("1 ", field(embed, "New level"));
		server.level("Alex", 3);
		// Going from 1 to 3 is more than one level at once, so a second, alert embed is added.
		assertEquals(2, json(lastPost()).getAsJsonArray("embeds").size());
		assertEquals("Cheating alert: more than one level at once!", embed(lastPost(), 1).get("title").getAsString());
		server.level("Alex", 0);
		// Going down from 3 to 0 brings no alert.
		assertEquals(1, json(lastPost()).getAsJsonArray("embeds").size());
	}

	@Test
	void deathShowsWeaponOnlyForPlayerKiller() {
		String url = enable("DieLog");
		server.join("Alex");
		server.join("Bob");
		server.die("Alex", null);
		JsonObject embed = onlyEmbed(url);
		assertEquals("Alex died", field(embed, "Reason"));
		assertEquals("0 64 0", field(embed, "Location"));
		// A death without a player killer has no Weapon field.
		assertNull(field(embed, "Weapon"));
		server.hold("Bob", Material.IRON_SWORD);
		server.die("Alex", "Bob");
		assertEquals("Alex was slain by Bob", field(embed(lastPost(), 0), "Reason"));
		// The Weapon field shows what the killer holds, here an iron sword.
		assertEquals("IRON_SWORD ", field(embed(lastPost(), 0), "Weapon"));
	}

	@Test
	void portalPostsBothDirections() {
		String url = enable("PortalLog");
		server.join("Alex");
		// The first portal goes from the Overworld to the Nether, and the next one comes back.
		server.portal("Alex");
		JsonObject there = onlyEmbed(url);
		assertEquals("Overworld", field(there, "Old dimension"));
		assertEquals("Nether", field(there, "New dimension"));
		server.portal("Alex");
		assertEquals("Nether", field(embed(lastPost(), 0), "Old dimension"));
		assertEquals("Overworld", field(embed(lastPost(), 0), "New dimension"));
	}

	@Test
	void serverStartAndStopArePostedWhileEnabled() throws IOException {
		String start = enable("ServerStartLog");
		String stop = enable("ServerCloseLog");
		server.stop();
		// Stopping posts to the ServerCloseLog URL.
		assertEquals(stop, lastPost().url());
		assertEquals("Minecraft-Server stopped", embed(lastPost(), 0).get("title").getAsString());
		Web.clear();
		// A new server on the same folder loads the plugin again. The saved sections make its
		// onEnable post the start log.
		server = new Server(folder);
		server.loadPlugin(getClass().getClassLoader());
		assertEquals("Minecraft-Server started", onlyEmbed(start).get("title").getAsString());
		assertEquals(0x00FF00, embed(lastPost(), 0).get("color").getAsInt());

		type(op("Alex"), "/editconfig serverstoplog false");
		assertFalse(saved().getBoolean("ServerCloseLog.Enable"));
		Web.clear();
		// After /editconfig serverstoplog false has turned ServerCloseLog off, stopping posts
		// nothing.
		server.stop();
		assertTrue(Web.posts().isEmpty());
	}

	@Test
	void disabledLogsPostNothing() {
		// No section is enabled by this test, so neither these events nor the stop post anything.
		server.join("Alex");
		server.chat("Alex", "hello");
		server.chat("Alex", "/discordlogs");
		server.place("Alex", Material.DIRT, 0, 0, 0);
		server.level("Alex", 5);
		server.portal("Alex");
		server.die("Alex", null);
		server.quit("Alex");
		server.stop();
		assertTrue(Web.posts().isEmpty());
	}
}
