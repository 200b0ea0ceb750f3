/*
 * Lets players edit the chat-log keyword list and role ID in game through /keyword subcommands,
 * each guarded by its own permission. The keyword list lives on the plugin as an in-memory
 * collection, and every change writes the whole list back to ChatLog.Keywords and saves the
 * config, so the memory copy and the file stay in step. Two-argument forms (add, remove, roleid,
 * list clear) run as independent permission blocks, while one-argument forms show the list or the
 * help.
 */
package de.pelnovia.discordlogs;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class IngameKeyword implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label,
			String[] args) {

		// Console and command blocks are turned away because every reply goes to the Player.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		FileConfiguration cfg = Main.getPlugin().getConfig();

		FileConfiguration cfg2 = Main.getInstance().config.toFileConfiguration();

		if (p instanceof Player) {
			if (args.length == 2) {
				// Adding to List
				if (p.hasPermission("discordlogs.ingame.addkeyword")) {

					if (args[0].equalsIgnoreCase("add")) {
						// Keywords are stored lower-cased, so after adding "hello", adding "Hello"
						// is refused as a duplicate.
						if (!(Main.getPlugin().keywords.contains(args[1].toLowerCase()))) {
							Main.getPlugin().keywords.add(args[1].toLowerCase());
							cfg.set("ChatLog.Keywords", Main.getPlugin().keywords);
							Main.getPlugin().saveConfig();
							p.sendMessage("§7[§dDiscord-Logs§7]§7 Keyword: §f" + args[1].toLowerCase() + "§a added!");
						} else {
							p
									.sendMessage("§7[§dDiscord-Logs§7]§c Error, keyword exists already!");
						}
					}
				} else if (args[0].equalsIgnoreCase("add")) {
					p.sendMessage(cfg2.getString("Error.No_Permission"));
				}

				// Removing from List
				if (p.hasPermission("discordlogs.ingame.removekeyword")) {

					if (args[0].equalsIgnoreCase("remove")) {
						if (Main.getPlugin().keywords.contains(args[1].toLowerCase())) {
							// The argument is lower-cased here as it was on add, so "/keyword
							// remove HELLO" removes "hello".
							Main.getPlugin().keywords.remove(args[1].toLowerCase());
							cfg.set("ChatLog.Keywords", Main.getPlugin().keywords);
							Main.getPlugin().saveConfig();
							p.sendMessage("§7[§dDiscord-Logs§7]§7 Keyword: §f" + args[1].toLowerCase() + "§c removed!");
						} else {
							p.sendMessage("§7[§dDiscord-Logs§7]§c Error, keyword dont exist!");
						}
					}
				} else if (args[0].equalsIgnoreCase("remove")) {
					p.sendMessage(cfg2.getString("Error.No_Permission"));
				}

				// RoleID Edit
				if (p.hasPermission("discordlogs.ingame.roleid")) {

					if (args[0].equalsIgnoreCase("roleid")) {
						// The flag starts false, so an argument with no characters is rejected.
						boolean onlyDigits = false;
						if (args[1] != null) {
							for (char c : args[1].toCharArray()) {
								// The assignment records whether this character is a digit and
								// stops at the first that is not. The ID is therefore accepted
								// only if every character is a digit: "123" passes, "abc1" fails.
								if (!(onlyDigits = Character.isDigit(c))) {
									break;
								}
							}
						}
						if (onlyDigits) {
							// The ID is stored as the typed digit string, not parsed, so an ID too
							// long for a long is kept as entered.
							cfg.set("ChatLog.RoleID", args[1]);
							Main.getPlugin().saveConfig();
							p.sendMessage("§7[§dDiscord-Logs§7]§7 RoleID Changed to: " + cfg.getString("ChatLog.RoleID"));
						} else {
							p.sendMessage("§7[§dDiscord-Logs§7]§c Error, Ivalid RoleID");
						}
					}
				}

				// Clear List
				if (p.hasPermission("discordlogs.ingame.list.clear")) {

					if (args[0].equalsIgnoreCase("list")) {
						if (args[1].equalsIgnoreCase("clear")) {
							// The in-memory list is cleared first, then the empty list is written
							// to the config and saved.
							Main.getPlugin().keywords.clear();
							cfg.set("ChatLog.Keywords", Main.getPlugin().keywords);
							Main.getPlugin().saveConfig();
							p.sendMessage("§7[§dDiscord-Logs§7]§7 Keyword list cleared");
						}
					}
				}

			} else if (args.length == 1) {
				// View List
				if (args[0].equalsIgnoreCase("list")) {
					if (p.hasPermission("discordlogs.ingame.list.view")) {
						p.sendMessage("§7[§dDiscord-Logs§7]§f Keywords:");
						// getString gives the stored list's text form, so the keywords arrive on
						// one line, e.g. [hello, world].
						p.sendMessage(cfg.getString("ChatLog.Keywords"));
					}
					// HelpMenu
				} else if (args[0].equalsIgnoreCase("help")) {
					if (p.hasPermission("discordlogs.ingame.help")) {
						p.sendMessage("§7[§dDiscord-Logs§7] Commands:");
						p.sendMessage("§7/keyword <add/remove> [KEYWORD]");
						p.sendMessage("§7/" + "keyword roleid [ROLEID]");
						p.sendMessage("§7/" + "keyword list");
						p.sendMessage("§7/" + "keyword list clear");
					}
				} else {
					// Only unknown words reach this hint; "list" or "help" without the matching
					// permission get no reply at all.
					p.sendMessage("§7[§dDiscord-Logs§7]§c Error, /keyword help");
				}
			} else {
				// Zero arguments, or three or more, end here.
				p.sendMessage("§7[§dDiscord-Logs§7]§c Error, /keyword help");
			}
		}

		return true;
	}

}
