/*
 * Exercises the Swing window that onEnable opens. It clicks buttons and sets fields on the event
 * thread, then checks the labels and what was saved to config.yml or posted. findWindow runs
 * before each test and skips the test when no display exists. Each config test first switches the
 * window to the editor with openConfig.
 */
package de.pelnovia.discordlogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.bukkit.standin.Web;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the window that onEnable opened, on the event thread; runs where there is a display (xvfb-run in CI). */
class GUITest extends PluginTest {

	GUI gui;

	@BeforeEach
	void findWindow() {
		// An assumption, so a headless run skips these tests instead of failing them.
		assumeFalse(GraphicsEnvironment.isHeadless());
		// Takes the first displayable GUI frame. get throws if none was opened.
		gui = (GUI) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof GUI && f.isDisplayable()).findFirst().get();
	}

	void onEdt(Runnable action) throws InterruptedException, InvocationTargetException {
		// invokeAndWait blocks until the action has run on the event thread, so the asserts after
		// it see the finished result. Exceptions inside the action come back wrapped in
		// InvocationTargetException.
		SwingUtilities.invokeAndWait(action);
	}

	void openConfig() throws Exception {
		// buttonc switches the window to the config editor, and the title check proves it.
		onEdt(() -> gui.buttonc.doClick());
		assertEquals("Config-Editior 1.0", gui.getTitle());
	}

	@Test
	void senderRefusesOtherUrlsAndPostsTheText() throws Exception {
		onEdt(() -> {
			gui.field.setText("https://example.org/hook");
			gui.button.doClick();
		});
		// A URL that is not a Discord webhook URL is refused with a message in label2.
		assertEquals("Error, enter valid URL", gui.label2.getText());
		onEdt(() -> {
			gui.field.setText("https://discord.com/api/webhooks/7/sender");
			gui.button.doClick();
			gui.field.setText("Hello from the window");
			// Once a valid webhook URL is accepted, button2 posts the field's text as the title of
			// an embed.
			gui.button2.doClick();
		});
		assertEquals("Your message was sent to Discord", gui.label.getText());
		assertEquals("https://discord.com/api/webhooks/7/sender", lastPost().url());
		assertEquals("Hello from the window", embed(lastPost(), 0).get("title").getAsString());
	}

	@Test
	void logBoxesFollowEnable() throws Exception {
		openConfig();
		onEdt(() -> gui.JoinBox.doClick());
		assertTrue(saved().getBoolean("JoinLog.Enable"));
		onEdt(() -> gui.StopBox.doClick());
		// StopBox writes the ServerCloseLog section, and a second click turns it off again.
		assertTrue(saved().getBoolean("ServerCloseLog.Enable"));
		onEdt(() -> gui.StopBox.doClick());
		assertFalse(saved().getBoolean("ServerCloseLog.Enable"));
	}

	@Test
	void colorIsSetPerLog() throws Exception {
		openConfig();
		onEdt(() -> {
			// Selector2 picks the log and Selector picks the color. The ServerStopLog entry maps
			// to the ServerCloseLog section.
			gui.Selector2.setSelectedItem("ServerStopLog");
			gui.Selector.setSelectedItem("pink");
			gui.colorbutton.doClick();
			gui.Selector2.setSelectedItem("XpLog");
			gui.Selector.setSelectedItem("cyan");
			gui.colorbutton.doClick();
		});
		assertEquals("pink", saved().getString("ServerCloseLog.Webhook-Color"));
		assertEquals("cyan", saved().getString("XpLog.Webhook-Color"));
	}

	@Test
	void webhookUrlIsSetPerLogOrRefused() throws Exception {
		openConfig();
		onEdt(() -> {
			gui.Selector3.setSelectedItem("ChatLog");
			gui.field2.setText("https://example.org/chat");
			gui.webbutton.doClick();
		});
		assertEquals("Error, Enter an Webhook-URL", gui.label3.getText());
		// The refused URL leaves the saved value at the placeholder.
		assertEquals(PLACEHOLDER, saved().getString("ChatLog.Webhook-URL"));
		onEdt(() -> {
			gui.field2.setText("https://discord.com/api/webhooks/9/chat");
			gui.webbutton.doClick();
		});
		// A successful set clears the error label.
		assertEquals("", gui.label3.getText());
		assertEquals("https://discord.com/api/webhooks/9/chat", saved().getString("ChatLog.Webhook-URL"));
	}

	@Test
	void keywordsAreAddedAndRemoved() throws Exception {
		openConfig();
		onEdt(() -> {
			gui.field3.setText("Spam");
			gui.keywordbutton.doClick();
		});
		assertEquals("Succesfully", gui.label4.getText());
		assertEquals(java.util.List.of("spam"), saved().getStringList("ChatLog.Keywords"));
		onEdt(() -> {
			gui.field3.setText("spam");
			gui.keywordbutton.doClick();
		});
		// The duplicate check ignores case, as it does for /keyword.
		assertEquals("Error keyword exist already", gui.label4.getText());
		onEdt(() -> {
			gui.field3.setText("SPAM");
			gui.keywordremovebutton.doClick();
		});
		assertTrue(saved().getStringList("ChatLog.Keywords").isEmpty());
		onEdt(() -> {
			gui.field3.setText("spam");
			gui.keywordremovebutton.doClick();
		});
		assertEquals("Error keyword dont exist", gui.label4.getText());
	}

	@Test
	void roleIdNeedsADigit() throws Exception {
		openConfig();
		onEdt(() -> {
			gui.field4.setText("role");
			gui.roleidbutton.doClick();
		});
		// The error text replaces the button's label, and RoleID keeps its earlier value of 0.
		assertEquals("Error, ivalid ID", gui.roleidbutton.getText());
		assertEquals("0", saved().getString("ChatLog.RoleID"));
		onEdt(() -> {
			gui.field4.setText("5551234");
			gui.roleidbutton.doClick();
		});
		assertEquals("Set RoleID", gui.roleidbutton.getText());
		assertEquals("5551234", saved().getString("ChatLog.RoleID"));
		assertTrue(Web.posts().isEmpty());
		// After settle returns true, an empty task on the event thread lets events queued before
		// it run first. The background check then sees their result.
		assertTrue(settle());
		onEdt(() -> { });
		assertEquals(Color.white, gui.field4.getBackground());
	}
}
