/*
 * Lets a player with the discordlogs.ingame.config permission open a 27-slot chest inventory
 * holding a green Enable and a red Disable wool item for each of twelve log names. onCommand lays
 * out the slots, and item gives each stack its display name.
 */
package de.pelnovia.discordlogs;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /inventorygui. Opens the settings inventory whose clicks Listender.click_event handles: for each log,
 * in the order of /editconfig list, a green Enable item and a red Disable item.
 */
public class InventoryGUI implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label,
			String[] args) {
		// Console and other non-player senders get false, so Bukkit answers with the command's
		// usage.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("discordlogs.ingame.config")) {
			player.sendMessage(Main.getInstance().config.toFileConfiguration().getString("Error.No_Permission"));
			return true;
		}
		String[] logs = { "JoinLog", "QuitLog", "DieLog", "CommandLog", "ServerStartLog", "ServerStopLog", "ChatLog",
				"PortalLog", "XpLog", "AdvancementLog", "BlockBreakLog", "BlockPlaceLog" };
		// The twelve logs need 24 slots, so slots 24 to 26 of the 27 stay empty.
		Inventory inventory = Bukkit.createInventory(null, 27, "§7[§dDiscord-Logs§7] §7Inventory-GUI");
		// Log i takes slots 2i and 2i+1. For example, BlockPlaceLog at index 11 gets Enable in
		// slot 22 and Disable in slot 23.
		for (int i = 0; i < logs.length; i++) {
			inventory.setItem(2 * i, item(Material.GREEN_WOOL, "§a" + logs[i] + " Enable"));
			inventory.setItem(2 * i + 1, item(Material.RED_WOOL, "§c" + logs[i] + " Disable"));
		}
		player.openInventory(inventory);
		return true;
	}

	/**
	 * Changes to the meta reach the stack only through setItemMeta, so the name is set on the meta
	 * and then written back.
	 */
	private static ItemStack item(Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
