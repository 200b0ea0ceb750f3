/*
 * Sends a player's free-text feedback to a fixed Discord webhook as an embed holding the player
 * name, the message, the plugin version and a timestamp footer. On success a flag is set in the
 * Bukkit config and a confirmation text from the plugin's own config is sent.
 */
package de.pelnovia.discordlogs;

import java.awt.Color;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class FeedBackCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label,
			String[] args) {

		
		// Footer timestamp in the server's default time zone and locale: abbreviated month, day,
		// year and 24-hour time.
		String uhr = new SimpleDateFormat("MMM dd. yyyy HH:mm").format(new Date());

		
		FileConfiguration cfg = Main.plugin.getConfig();
		// Console and command blocks are turned away because every reply goes to the Player.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		
		FileConfiguration cfg2 = Main.getInstance().config.toFileConfiguration();

		if (p.hasPermission("discordligs.feedback")) {
			if (args.length > 0) {
				// Joins all arguments with single spaces, so "/feedback works well" becomes "works
				// well".
				String message = StringUtils.join(args, " ", 0, args.length);

				WebhookAPI webhookfeedback = new WebhookAPI("https://discord.com/api/webhooks/FEEDBACK_WEBHOOK_ID/FEEDBACK_WEBHOOK_TOKEN");
				webhookfeedback.addEmbed(new WebhookAPI.EmbedObject().setTitle("[User-Feedback]")
						.addField(p.getName() + ": ", message, false).addField("Version", Main.getPlugin().getDescription().getVersion() + " " , false)
						.setFooter(uhr, null).setColor(Color.WHITE));
				try {
					webhookfeedback.execute();
				} catch (IOException e) {
					// A failed send is printed and reported; the confirmation below is not sent.
					e.printStackTrace();
					p.sendMessage("§7[§dDiscord-Logs§7]§c Error, feedback could not be sent");
					return true;
				}
				// The flag is set only after execute returns without an exception.
				cfg.set("ServerSettings.gavefeedback", true);
				p.sendMessage(cfg2.getString("Feedback.Confirmation"));
			}else {
				p.sendMessage("§7[§dDiscord-Logs§7]§c Use /feedback [This is a Feedback");
			}
		} else {
			// Players without the permission get only this text, even if they give arguments.
			p.sendMessage(cfg2.getString("Error.No_Permission"));
		}

		return true;
	}

}
