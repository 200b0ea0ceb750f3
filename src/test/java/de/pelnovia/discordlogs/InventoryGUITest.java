/*
 * Opens the /inventorygui chest and clicks its slots through the test server. It checks that each
 * click in that inventory is cancelled, flips the matching log's Enable flag in config.yml and
 * replies. A same-looking item in another inventory changes nothing, and a player without
 * permission gets no inventory.
 */
package de.pelnovia.discordlogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class InventoryGUITest extends PluginTest {

	/**
	 * Every click in the settings inventory must be cancelled. Only the messages that arrive after
	 * the click are returned.
	 */
	List<String> click(Player player, int slot) {
		int before = player.getMessages().size();
		assertTrue(server.click(player.getName(), slot).isCancelled());
		return player.getMessages().subList(before, player.getMessages().size());
	}

	@Test
	void clicksSwitchLogsAndSaveConfig() {
		Player alex = op("Alex");
		type(alex, "/inventorygui");
		Inventory inventory = alex.getOpenInventory().getTopInventory();
		assertEquals(27, inventory.getSize());
		// Slot 23 is 2 × 11 + 1, the Disable item of BlockPlaceLog, the twelfth log.
		assertEquals(Material.RED_WOOL, inventory.getItem(23).getType());
		assertEquals("§cBlockPlaceLog Disable", inventory.getItem(23).getItemMeta().getDisplayName());

		assertEquals(List.of("[Discord-Logs] JoinLog Enabled!"), click(alex, 0));
		assertTrue(saved().getBoolean("JoinLog.Enable"));
		// Slot 10 is the Enable item of ServerStopLog, the sixth log, which writes the
		// ServerCloseLog section.
		assertEquals(List.of("[Discord-Logs] ServerStopLog Enabled!"), click(alex, 10));
		assertTrue(saved().getBoolean("ServerCloseLog.Enable"));
		click(alex, 11);
		assertFalse(saved().getBoolean("ServerCloseLog.Enable"));
		click(alex, 22);
		assertTrue(saved().getBoolean("BlockPlaceLog.Enable"));
		// Slot 26 holds no item, so the click is still cancelled but produces no reply.
		assertEquals(List.of(), click(alex, 26));
	}

	@Test
	void clickInAnotherInventoryChangesNothing() {
		Player alex = op("Alex");
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		ItemStack wool = new ItemStack(Material.GREEN_WOOL);
		ItemMeta meta = wool.getItemMeta();
		meta.setDisplayName("§aJoinLog Enable");
		wool.setItemMeta(meta);
		chest.setItem(0, wool);
		alex.openInventory(chest);
		// The handler tells its own inventory apart from others, so a chest item with the same
		// name is neither cancelled nor acted on.
		assertFalse(server.click("Alex", 0).isCancelled());
		assertFalse(saved().getBoolean("JoinLog.Enable"));
	}

	@Test
	void playerWithoutPermissionGetsNoInventory() {
		Player bob = server.join("Bob");
		assertEquals(List.of("[Discord-Logs] You do not have permission to do that!"), type(bob, "/inventorygui"));
		assertNull(bob.getOpenInventory());
	}
}
