/*
 * Runs each command as a chat line from an operator or an ordinary player. It checks the replies,
 * the values saved to config.yml, the in-memory keyword list and the webhook posts. Console
 * senders get only the usage line, and players without permission get the denial message, with no
 * change made.
 */
package de.pelnovia.discordlogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.google.gson.JsonObject;

import org.bukkit.entity.Player;
import org.bukkit.standin.Web;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

	@Test
	void discordlogsShowsOverviewServerIdAndListForUnknownSubcommand() {
		Player alex = op("Alex");
		List<String> overview = type(alex, "/discordlogs");
		assertEquals("[Discord-Logs] Version: 3.0", overview.get(0));
		assertFalse(overview.contains("/feedback ( feedback ) = Send feedback"));
		assertEquals(List.of("[Discord-Logs] ServerID: 0"), type(alex, "/discordlogs serverid"));
		assertTrue(type(alex, "/discordlogs foo").contains("/feedback ( feedback ) = Send feedback"));
	}

	@Test
	void infoTellsWhetherJoinLogWebhookIsConfigured() {
		Player alex = op("Alex");
		List<String> unconfigured = type(alex, "/discordlogs info");
		// With the placeholder JoinLog URL, the answer is two lines: one with the two links and
		// one suggesting /feedback.
		assertEquals(2, unconfigured.size());
		assertTrue(unconfigured.get(0).startsWith("[Discord-Logs] config.yml is not configurated,"));
		assertTrue(unconfigured.get(0).endsWith("[OPEN_URL https://plugins.example/project] [OPEN_URL https://chat.example/invite]"));
		assertTrue(unconfigured.get(1).endsWith("[SUGGEST_COMMAND /feedback ]"));

		// Setting the URL in memory without saving is enough for info to report the config as
		// configured.
		Main.getPlugin().getConfig().set("JoinLog.Webhook-URL", "https://discord.com/api/webhooks/1/abc");
		assertEquals(List.of("[Discord-Logs] config.yml is configurated"), type(alex, "/discordlogs info"));
	}

	@Test
	void editconfigSwitchesLogsAndSavesConfig() {
		Player alex = op("Alex");
		assertEquals(List.of("[Discord-Logs] Joinlog Enabled!"), type(alex, "/editconfig JoinLog true"));
		assertTrue(saved().getBoolean("JoinLog.Enable"));
		// The log name is matched without regard to case. Both JoinLog and joinlog reach the
		// JoinLog section, and the reply capitalises only the first letter.
		assertEquals(List.of("[Discord-Logs] Joinlog Disabled!"), type(alex, "/editconfig joinlog false"));
		assertFalse(saved().getBoolean("JoinLog.Enable"));
		type(alex, "/editconfig blockplacelog true");
		assertTrue(saved().getBoolean("BlockPlaceLog.Enable"));
	}

	@Test
	void editconfigSetsColorOnlyForListedNames() {
		Player alex = op("Alex");
		assertEquals(List.of("[Discord-Logs] Dielog RED !"), type(alex, "/editconfig dielog color RED"));
		assertEquals("RED", saved().getString("DieLog.Webhook-Color"));
		// contains is used because the reply to an unknown color may have more lines than the
		// error.
		assertTrue(type(alex, "/editconfig dielog color purple").contains("[Discord-Logs] Error, ivalid color!"));
		assertEquals(List.of("[Discord-Logs] Error, ivalid color!"), type(alex, "/editconfig dielog color"));
		// Neither failed attempt overwrote the RED saved earlier.
		assertEquals("RED", saved().getString("DieLog.Webhook-Color"));
	}

	@Test
	void editconfigSetsThumbnailsAndAsksForMissingUrl() {
		Player alex = op("Alex");
		type(alex, "/editconfig imagetop https://img.example/top.png");
		// imagetop writes the top thumbnail URL, and imagedown writes the bottom one.
		type(alex, "/editconfig imagedown https://img.example/bottom.png");
		assertEquals("https://img.example/top.png", saved().getString("ServerSettings.Top-Thumbnail-URL"));
		assertEquals("https://img.example/bottom.png", saved().getString("ServerSettings.Bottom-Thumbnail-URL"));
		assertEquals(List.of("[Discord-Logs] Error, enter an URL"), type(alex, "/editconfig imagedown"));
	}

	@Test
	void editconfigHelpListsAndErrors() {
		Player alex = op("Alex");
		assertTrue(type(alex, "/editconfig help").contains("/editconfig colorlist"));
		List<String> colors = type(alex, "/editconfig colorlist");
		// The counts pin the number of lines in the color list and in the log list.
		assertEquals(14, colors.size());
		assertTrue(colors.contains("darkgray"));
		List<String> logs = type(alex, "/editconfig list");
		assertEquals(13, logs.size());
		assertTrue(logs.contains("ServerStopLog"));
		assertEquals(List.of("[Discord-Logs] Error, editconfig help"), type(alex, "/editconfig"));
		// No arguments and too many arguments give different error texts. A single log name with
		// no value gives no reply at all.
		assertEquals(List.of("[Discord-Logs] Error, /editconfig help"), type(alex, "/editconfig a b c d"));
		assertEquals(List.of(), type(alex, "/editconfig joinlog"));
	}

	@Test
	void keywordAddRemoveAndTheirErrors() {
		Player alex = op("Alex");
		// The keyword is stored lowercased, so adding spam afterwards counts as a duplicate.
		assertEquals(List.of("[Discord-Logs] Keyword: spam added!"), type(alex, "/keyword add Spam"));
		assertEquals(List.of("[Discord-Logs] Error, keyword exists already!"), type(alex, "/keyword add spam"));
		assertEquals(List.of("spam"), saved().getStringList("ChatLog.Keywords"));
		// Removal matches case-insensitively too, so SPAM removes spam.
		assertEquals(List.of("[Discord-Logs] Keyword: spam removed!"), type(alex, "/keyword remove SPAM"));
		assertEquals(List.of("[Discord-Logs] Error, keyword dont exist!"), type(alex, "/keyword remove spam"));
		assertEquals(List.of(), saved().getStringList("ChatLog.Keywords"));
	}

	@Test
	void keywordRoleIdNeedsADigit() {
		Player alex = op("Alex");
		assertEquals(List.of("[Discord-Logs] RoleID Changed to: 98765"), type(alex, "/keyword roleid 98765"));
		// A value with no digit is refused, and the earlier 98765 stays saved.
		assertEquals(List.of("[Discord-Logs] Error, Ivalid RoleID"), type(alex, "/keyword roleid abc"));
		assertEquals("98765", saved().getString("ChatLog.RoleID"));
	}

	@Test
	void keywordListClearAndHelp() {
		Player alex = op("Alex");
		type(alex, "/keyword add grief");
		type(alex, "/keyword add hack");
		assertEquals(List.of("[Discord-Logs] Keywords:", "[grief, hack]"), type(alex, "/keyword list"));
		// clear empties both the saved ChatLog.Keywords and Main.keywords.
		assertEquals(List.of("[Discord-Logs] Keyword list cleared"), type(alex, "/keyword list clear"));
		assertEquals(List.of(), saved().getStringList("ChatLog.Keywords"));
		assertEquals(List.of(), Main.getPlugin().keywords);
		assertEquals(5, type(alex, "/keyword help").size());
		assertEquals(List.of("[Discord-Logs] Error, /keyword help"), type(alex, "/keyword"));
	}

	@Test
	void feedbackPostsTheTextOrAsksForIt() {
		Player alex = op("Alex");
		assertEquals(List.of("[Discord-Logs] Use /feedback [This is a Feedback"), type(alex, "/feedback"));
		// Without text, only the usage is shown and nothing is posted.
		assertTrue(Web.posts().isEmpty());
		assertEquals(List.of("[Discord-Logs] Thank you for your feedback!"), type(alex, "/feedback great plugin"));
		Web.Post post = lastPost();
		assertTrue(post.url().endsWith("/FEEDBACK_WEBHOOK_ID/FEEDBACK_WEBHOOK_TOKEN"));
		// The text goes in a field named after the sender, followed by a colon and a space.
		assertEquals("great plugin", field(embed(post, 0), "Alex: "));
	}

	@Test
	void supportPostsOnlyWithAValidTag() {
		Player alex = op("Alex");
		// A tag without # and a tag with letters after # are both refused before any post is made.
		assertEquals("[Support-System] Error, enter your Discord-Tag like:", type(alex, "/support need help alex0123").get(0));
		assertEquals("[Support-System] Error, enter your Discord-Tag like:", type(alex, "/support need help alex#abc").get(0));
		assertTrue(Web.posts().isEmpty());
		assertEquals("[Support-System] a moderator will be notified, you will receive a Discord DM",
				type(alex, "/support need help alex#0123").get(0));
		JsonObject embed = embed(lastPost(), 0);
		assertEquals("[Support-Request]", embed.get("title").getAsString());
		assertEquals("need help", field(embed, "Alex: "));
		// The request text and the tag each go in a field of their own under the Support-Request
		// title.
		assertEquals("alex#0123", field(embed, "Discord-Tag"));
	}

	@Test
	void consoleIsTurnedAwayWithTheUsage() {
		// System.out is swapped to capture what the commands print to the console. The finally
		// block restores it even if a command throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			server.console("discordlogs info");
			server.console("feedback hello");
			server.console("keyword list");
			server.console("support need help me#0123");
		} finally {
			System.setOut(out);
		}
		// Each command printed just its usage line and did nothing else.
		assertEquals(List.of("/discordlogs", "/feedback", "/keyword", "/support"), printed.toString().lines().toList());
		assertTrue(Web.posts().isEmpty());
	}

	@Test
	void playerWithoutPermissionIsTurnedAway() {
		// Bob joins without operator rights.
		Player bob = server.join("Bob");
		String denied = "[Discord-Logs] You do not have permission to do that!";
		assertEquals(List.of(denied), type(bob, "/editconfig joinlog true"));
		// The refused editconfig left JoinLog disabled, and the refused keyword command left the
		// list empty.
		assertFalse(saved().getBoolean("JoinLog.Enable"));
		assertEquals(List.of(denied), type(bob, "/discordlogs info"));
		assertEquals(List.of(denied), type(bob, "/feedback hello"));
		assertEquals(List.of(denied), type(bob, "/keyword add spam"));
		assertTrue(Main.getPlugin().keywords.isEmpty());
	}
}
