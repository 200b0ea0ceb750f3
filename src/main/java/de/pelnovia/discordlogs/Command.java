/*
 * Handles /discordlogs for players. With no arguments it prints the version and command list; with
 * "serverid" or "info" it reports the configured server ID or whether the join-log webhook still
 * holds its placeholder. Server and webhook settings come from the plugin's Bukkit config, while
 * message texts such as the no-permission error come from the plugin's own config object converted
 * to a FileConfiguration. The subcommand checks are independent if-blocks run one after another,
 * not an else-chain, so each block tests the arguments by itself.
 */
package de.pelnovia.discordlogs;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label,
			String[] args) {

		
		// Coniguration
		FileConfiguration cfg2 = Main.getInstance().config.toFileConfiguration();

		// Console and command blocks are turned away because every reply goes to the Player.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		FileConfiguration cfg = Main.getPlugin().getConfig();

		// Without discordlogs.use, an empty command prints nothing here, and every later block
		// needs exactly one argument, so the call ends silently with true.
		if (p.hasPermission("discordlogs.use") && args.length == 0) {
			// The version is read from the plugin description, not from either config.
			p.sendMessage("§7[§dDiscord-Logs§7]§7 Version: " + Main.getPlugin().getDescription().getVersion());
			p.sendMessage("");
			p.sendMessage("§7[§dDiscord-Logs§7]§7 Commands:");
			p.sendMessage("§7/discordlogs info = Shows config Status!");
			p.sendMessage("§7/discordlogs ServerID = Shows ServerID!");
			p.sendMessage("§7/editconfig = Shows help!");
			p.sendMessage("§7/keyword = Shows help!");
		}

		// The permission is checked before the argument. Without it, the no-permission message is
		// sent only for the serverid subcommand.
		if (p.hasPermission("discordlogs.serverid")) {
			if (args.length == 1 && args[0].equalsIgnoreCase("serverid")) {
				p.sendMessage("§7[§dDiscord-Logs§7]§7 ServerID: §a" + cfg.getString("ServerSettings.ServerID"));
			}

		} else if (args.length == 1 && args[0].equalsIgnoreCase("serverid")) {
			p.sendMessage(cfg2.getString("Error.No_Permission"));
		}

		if (p.hasPermission("discordlogs.info")) {
			if (args.length == 1 && args[0].equalsIgnoreCase("info")) {
				// A URL equal to the default placeholder means the webhook was never set. The
				// reply is one chat component with two clickable, hoverable extras appended, so
				// the player sees a single line.
				if (cfg.getString("JoinLog.Webhook-URL").equalsIgnoreCase(
						"https://discord.com/api/webhooks/DEFAULT_WEBHOOK_ID/DEFAULT_WEBHOOK_TOKEN")) {
					TextComponent c = new TextComponent(
							"§7[§dDiscord-Logs§7]§c config.yml is not configurated,");
					TextComponent clickme = new TextComponent(
							"§b click§c to go to the BukkitMC page and look for the Instructions in the Description");
					TextComponent clickme2 = new TextComponent("§c or Join my §dDiscord");
					clickme.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL,
							"https://plugins.example/project"));
					clickme.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
							TextComponent.fromLegacyText("Click to Open Link")));
					clickme2.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL,
							"https://chat.example/invite"));
					clickme2.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
							TextComponent.fromLegacyText("Click to Join Discord§c and open a Ticket, if you need help")));

					c.addExtra(clickme);
					c.addExtra(clickme2);
					p.spigot().sendMessage(c);
					
					// This is sent as a separate line. Clicking it only fills the chat box with
					// the feedback command and does not run it.
					TextComponent feed = new TextComponent("§7[§dDiscord-Logs§7]§7 Type /feedback [This is a Feedback] to give Feedback");
					feed.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND,
							"/feedback "));
					feed.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
							TextComponent.fromLegacyText("Click to give Feedback")));
					p.spigot().sendMessage(feed);
				
				} else if (!cfg.getString("JoinLog.Webhook-URL").equals("https://discord.com/api/webhooks/OTHER_WEBHOOK_ID/OTHER_WEBHOOK_TOKEN")) {
					p.sendMessage("§7[§dDiscord-Logs§7]§a config.yml is configurated");
				}
			}

		} else if (args.length == 1 && args[0].equalsIgnoreCase("info")) {
			p.sendMessage(cfg2.getString("Error.No_Permission"));
		}

		// Shows the list only for exactly one argument that is not a known subcommand.
		// "/discordlogs foo" shows it, but "/discordlogs info" does not. "info" and "serverid" are
		// matched ignoring case.
		if ((p.hasPermission("discordlogs.info") || p.hasPermission("discordlogs.serverid"))
				&& (!(args.length != 1 || args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("serverid")
						|| args[0].equals("rl") || args[0].equals("reload")))) {
			// "rl" and "reload" are excluded case-sensitively, so "/discordlogs RL" still shows
			// this list.
			p.sendMessage("§7[§dDiscord-Logs§7]§7 Commands:");
			p.sendMessage("§7/discordlogs info = Shows config Status!");
			p.sendMessage("§7/discordlogs ServerID = Shows ServerID!");
			p.sendMessage("§7/editconfig = Shows help!");
			p.sendMessage("§7/keyword = Shows help!");
			p.sendMessage("§7/feedback ( feedback ) = Send feedback");

		}

		// Returning true tells Bukkit the command was handled, so no usage text follows.
		return true;
	}

}
