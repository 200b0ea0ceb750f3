/*
 * Handles the /support command for players with the discordlogs.support permission. With no
 * arguments or "help" it prints usage and support hours. With two or more arguments it treats the
 * last one as a Discord tag and the rest as the request text. When the tag contains '#' and ends
 * in a digit, the request is posted as an embed through WebhookAPI, carrying the player name,
 * message, tag, plugin version from Main and a timestamp, and the player is told whether sending
 * succeeded.
 */
package de.pelnovia.discordlogs;

import java.awt.Color;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SupportCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String alias, String[] args) {
        // Console and command blocks are turned away because every reply goes to the Player.
        if (!(sender instanceof Player)) {
            // Returning false makes Bukkit show the command's usage text, as does the permission
            // check below.
            return false;
        }
        Player p = (Player) sender;
        String supportSystemStyle = "§7[§2Support-System§7] ";
        if(!p.hasPermission("discordlogs.support")) {
            return false;
        }
        // Joins every argument except the last with spaces, so "need config help me#0123" gives
        // "need config help". This runs before the argument count is checked.
        String message = StringUtils.join(args, " ", 0, args.length-1);
        // Timestamp for the embed footer, formatted in the server's default time zone and locale.
        String uhr = new SimpleDateFormat("MMM dd. yyyy HH:mm").format(new Date());

        // Exactly one argument other than "help" matches neither branch, so nothing is sent and
        // the method still returns true.
        if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
            p.sendMessage("§7[§dDiscord-Logs§7]§7 Support-System");
            p.sendMessage(supportSystemStyle + "/support <i need help at the config> <yourdiscordtag#0123>");
            p.sendMessage("");
            p.sendMessage(supportSystemStyle + "Support times: " + "\nEuropean: " +
                    "GMT +1 ( Berlin ) 7:00 - 22:00" + "\nUS: " + "GMT +1 ( Berlin ) 7:00 AM - 10:00 PM");
        } else if (args.length > 1) {
            // Needs at least one message word plus the tag; "help" as the first word only shows the help.
            String tag = args[args.length-1];
            WebhookAPI webhooksupport = new WebhookAPI("https://discord.com/api/webhooks/WEBHOOK_ID/WEBHOOK_TOKEN");
            // The embed is built before the tag is checked but is only sent inside the validation
            // branch.
            webhooksupport.addEmbed(new WebhookAPI.EmbedObject()
                    .setTitle("[Support-Request]")
                    .addField(p.getName() + ": ", message,false)
                    .addField("Discord-Tag", tag, false)
                    .addField("Version", Main.getPlugin().getDescription().getVersion() + " ", false)
                    .setFooter(uhr, null)
                    .setColor(Color.MAGENTA));
            // The last argument must look like a Discord tag: contains '#' and ends with a digit
            String lastChar = tag.substring(tag.length() - 1);
            if (tag.contains("#")) {
                // Example: "me#0123" ends in '3' and is sent, while "me#abc" ends in 'c' and gets
                // the format hint.
                if (Character.isDigit(lastChar.charAt(0))) {
                    try {
                        // The confirmation below is sent only when execute does not throw.
                        webhooksupport.execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                        p.sendMessage(supportSystemStyle + "Error, the request could not be sent");
                        return true;
                    }
                    p.sendMessage(supportSystemStyle + "a moderator will be notified, you will receive a Discord DM");
                    p.sendMessage(supportSystemStyle + "Be sure you can get messages from strangers");
                } else {
                    p.sendMessage(supportSystemStyle + "Error, enter your Discord-Tag like:");
                    p.sendMessage("§7/support i need help at... yourtag#0123");
                }
            } else {
                p.sendMessage(supportSystemStyle + "Error, enter your Discord-Tag like:");
                p.sendMessage("§7/support i need help at... yourtag#0123");
            }
        }
        // Returning true tells Bukkit the command was handled, so no usage text appears.
        return true;
    }
}
