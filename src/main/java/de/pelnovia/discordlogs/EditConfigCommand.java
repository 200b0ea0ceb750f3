/*
 * Lets an in-game player with the right permission change the plugin's log settings through chat
 * arguments, then writes the result to disk. onCommand reads up to three arguments. A single
 * keyword prints help, the color names or the log names. imagetop or imagedown with one value
 * stores a thumbnail URL under ServerSettings, and a log name followed by true, false or color
 * plus a color name updates that log's Enable or Webhook-Color key. All edits go to the
 * configuration from Main.getPlugin().getConfig() and are persisted by one saveConfig call after
 * the argument handling, while the permission-denied text is read through
 * Main.getInstance().config instead.
 */
package de.pelnovia.discordlogs;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * A Bukkit command executor with no fields, so each call works only from its arguments and the
 * configuration reached through Main.
 */
public class EditConfigCommand implements CommandExecutor {

	/**
	 * Gets its result by walking a chain of independent if checks rather than an else-if ladder,
	 * so every keyword test runs on each call. At most one keyword check can match, because each
	 * compares args[0] with a different word. For example, '/editconfig XpLog false' gives two
	 * arguments, skips the one-argument and too-many blocks, fails imagetop and imagedown, and
	 * matches only the Xplog block. That block sets XpLog.Enable to false, and the config is then
	 * saved.
	 */
	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label,
			String[] args) {
		// Console and command-block senders are turned away with false, which makes Bukkit print
		// the command's usage text; the cast on the next line depends on this check.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		// Used only for the permission-denied message at the end. It is fetched before the
		// permission test, so it is obtained on every call, even when the player is allowed.
		FileConfiguration sw = Main.getInstance().config.toFileConfiguration();
		
		// Outer gate for the whole command: a player without this node gets only the No_Permission
		// text, and no config value is set or saved.
		if(player.hasPermission("discordlogs.ingame.config")) {
			
		    if (player instanceof Player) {
		    	
		    	// With no arguments nothing is read, set or saved; the player only sees a short
		    	// error that points to the help keyword.
		    	if (args.length > 0) {
		      
		    		// Every set call below changes this in-memory configuration. The changes reach
		    		// config.yml only through the saveConfig call after the last log block.
		    		FileConfiguration config = Main.getPlugin().getConfig();
		    		
		    		// Keywords that take no value are recognised only when they are the sole
		    		// argument, so '/editconfig list extra' prints nothing from this block.
		    		if (args.length == 1) {
		    			
		    			// Help needs an extra permission node on top of the outer one. Without it,
		    			// '/editconfig help' produces no message at all, although the config is
		    			// still saved below. The list and colorlist keywords have no such extra
		    			// check.
		    			if (player.hasPermission("discordlogs.ingame.config.help")) {
				    		if (args[0].equalsIgnoreCase("help")) {
				    			
				    			// These lines describe the argument forms that the rest of the
				    			// method parses. Change them together with the checks, or the help
				    			// will no longer match what is accepted.
				    			player.sendMessage("§7[§dDiscord-Logs§7]§7 Commands:");
						        player.sendMessage("§7/editconfig (LogName) (true/false)");
						        player.sendMessage("§7/editconfig (LogName) (color) (red, blue...)");
						        player.sendMessage("§7/editconfig (imagetop/imagedown) (imageURL)");
						        player.sendMessage("§7/editconfig list");
						        player.sendMessage("§7/editconfig colorlist");
				    		}
		    			}
		    			
		    			// Each color name is prefixed with a Minecraft formatting code so it shows
		    			// in a similar shade. The printed names are the same set that the color
		    			// checks below accept.
		    			if (args[0].equalsIgnoreCase("colorlist")) {
		    				player.sendMessage("§7[§dDiscord-Logs§7]§e C§4o§bl§do§1r§fs§7:");
			    			player.sendMessage("§0black");
			    			player.sendMessage("§9blue");
			    			player.sendMessage("§bcyan");
			    			player.sendMessage("§8darkgray");
			    			player.sendMessage("§7gray");
			    			player.sendMessage("§7lightgray");
			    			player.sendMessage("§agreen");
			    			player.sendMessage("§5magenta");
			    			player.sendMessage("§6orange");
			    			player.sendMessage("§dpink");
			    			player.sendMessage("§4red");
			    			player.sendMessage("§fwhite");
			    			player.sendMessage("§eyellow");
		    			}
			    		
		    			// These names match the config section names used below, except
		    			// ServerStopLog, whose section is ServerCloseLog. Players may type them in
		    			// any case.
		    			if (args[0].equalsIgnoreCase("list")) {
		    				player.sendMessage("§7[§dDiscord-Logs§7]§7 Log types:");
			    			player.sendMessage("JoinLog");
			    			player.sendMessage("QuitLog");
			    			player.sendMessage("DieLog");
			    			player.sendMessage("CommandLog");
			    			player.sendMessage("ServerStartLog");
			    			player.sendMessage("ServerStopLog");
			    			player.sendMessage("ChatLog");
			    			player.sendMessage("PortalLog");
			    			player.sendMessage("XpLog");
			    			player.sendMessage("AdvancementLog");
			    			player.sendMessage("BlockBreakLog");
			    			player.sendMessage("BlockPlaceLog");
		    			}
		    		} else if (args.length > 3) {
		    			// Three slots are the most any form uses: a log name, the word color and a
		    			// color name.
		    			player.sendMessage("§7[§dDiscord-Logs§7]§c Error, /editconfig help");
		    		}
					 
					// args[1] is stored exactly as typed, with no check that it is a URL. Exactly
					// two arguments are required, so '/editconfig imagetop' alone and '/editconfig
					// imagetop a b' both get the enter-an-URL error and store nothing.
					if (args[0].equalsIgnoreCase("imagetop")) {
						if (args.length == 2) {
							config.set("ServerSettings.Top-Thumbnail-URL", args[1]);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Top Thumbnail URL: §f");
							player.sendMessage(args[1]);
						} else {
							player.sendMessage("§7[§dDiscord-Logs§7]§c Error, enter an URL");
						}

					}
					// Follows the same rules as imagetop, but the value goes to the
					// Bottom-Thumbnail-URL key.
					if (args[0].equalsIgnoreCase("imagedown")) {
						if (args.length == 2) {
							config.set("ServerSettings.Bottom-Thumbnail-URL", args[1]);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Bottom Thumbnail URL: §f");
							player.sendMessage(args[1]);
						} else {
							player.sendMessage("§7[§dDiscord-Logs§7]§c Error, enter an URL");
						}

					}

					// Each log block follows the same rules. args[0] matches the log name in any
					// case, while the config section uses the CamelCase name from the list output.
					// args[1] chooses the action: "color", "true" or "false". Any other second
					// argument, or none, matches no branch, so nothing is set or reported.
					if (args[0].equalsIgnoreCase("joinlog") && args.length > 1) {
						// Worked example: '/editconfig joinlog color Red' has three arguments,
						// matches 'red' ignoring case and stores 'Red'. '/editconfig joinlog
						// color' has only two, so args.length > 2 fails and only the invalid-color
						// message is sent.
						if (args[1].equalsIgnoreCase("color")) {
							// The color must be one of the names that colorlist shows. Matching
							// ignores case, but args[2] is stored exactly as typed, so "RED" is
							// saved as "RED". An unknown or missing name changes nothing and only
							// reports an error.
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("JoinLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e Joinlog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						// Enable is stored as a boolean, not as the typed word, so 'TRUE' and
						// 'true' both write true. Because color, true and false are separate tests
						// on the same args[1], at most one of the three applies.
						if (args[1].equalsIgnoreCase("true")) {
							config.set("JoinLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Joinlog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("JoinLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Joinlog§c Disabled§7!");
						}

					}

					// From here each block repeats the JoinLog pattern with its own section name.
					// A change to the accepted colors or actions has to be made in every block, or
					// the logs will accept different input.
					if (args[0].equalsIgnoreCase("quitlog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("QuitLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e Quitlog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("QuitLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Quitlog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("QuitLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Quitlog§c Disabled§7!");
						}
					}
					if (args[0].equalsIgnoreCase("Dielog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								// The confirmation echoes args[2] as typed, so the reply shows the
								// same spelling that was stored.
								config.set("DieLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e Dielog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("DieLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Dielog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("DieLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Dielog§c Disabled§7!");
						}
					}
					if (args[0].equalsIgnoreCase("Commandlog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("CommandLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e Commandlog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("CommandLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Commandlog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("CommandLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Commandlog§c Disabled§7!");
						}
					}

					// ServerStartLog uses the same name for the argument and the config section,
					// unlike the stop log below.
					if (args[0].equalsIgnoreCase("ServerStartlog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("ServerStartLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e ServerStartlog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("ServerStartLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e ServerStartlog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("ServerStartLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e ServerStartlog§c Disabled§7!");
						}
					}

					if (args[0].equalsIgnoreCase("ServerStoplog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								// The player addresses this log as ServerStopLog, yet this color
								// and the Enable flag below are both written under ServerCloseLog.
								// The stored values therefore appear only in that section.
								config.set("ServerCloseLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e ServerStoplog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("ServerCloseLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e ServerStoplog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("ServerCloseLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e ServerStoplog§c Disabled§7!");
						}
					}

					if (args[0].equalsIgnoreCase("Chatlog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("ChatLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e Chatlog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("ChatLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Chatlog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("ChatLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Chatlog§c Disabled§7!");
						}
					}
					if (args[0].equalsIgnoreCase("Portallog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("PortalLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e Portallog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("PortalLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Portallog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("PortalLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Portallog§c Disabled§7!");
						}
					}
					// Matches 'xplog' or 'XpLog' alike. Its keys live under the XpLog section, the
					// same spelling the list output shows.
					if (args[0].equalsIgnoreCase("Xplog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("XpLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e Xplog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("XpLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Xplog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("XpLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Xplog§c Disabled§7!");
						}
					}
					if (args[0].equalsIgnoreCase("Advancementlog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("AdvancementLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e Advancementlog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("AdvancementLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Advancementlog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("AdvancementLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e Advancementlog§c Disabled§7!");
						}
					}
					// BlockBreakLog and BlockPlaceLog differ only in the section they write. The
					// argument must be the whole name, so 'blockbreak' without 'log' matches
					// neither block.
					if (args[0].equalsIgnoreCase("BlockBreaklog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("BlockBreakLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e BlockBreaklog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("BlockBreakLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e BlockBreaklog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("BlockBreakLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e BlockBreaklog§c Disabled§7!");
						}
					}
					if (args[0].equalsIgnoreCase("BlockPlacelog") && args.length > 1) {
						if (args[1].equalsIgnoreCase("color")) {
							if (args.length > 2 && (args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("red")
									|| args[2].equalsIgnoreCase("white") || args[2].equalsIgnoreCase("black")
									|| args[2].equalsIgnoreCase("blue") || args[2].equalsIgnoreCase("cyan")
									|| args[2].equalsIgnoreCase("darkgray") || args[2].equalsIgnoreCase("gray")
									|| args[2].equalsIgnoreCase("green") || args[2].equalsIgnoreCase("lightgray")
									|| args[2].equalsIgnoreCase("magenta") || args[2].equalsIgnoreCase("orange")
									|| args[2].equalsIgnoreCase("pink") || args[2].equalsIgnoreCase("yellow"))) {
								config.set("BlockPlaceLog.Webhook-Color", args[2]);
								player.sendMessage("§7[§dDiscord-Logs§7]§e BlockPlacelog§f " + args[2] + " §7!");
							} else {
								player.sendMessage("§7[§dDiscord-Logs§7]§c Error, ivalid color§7!");
							}
						}
						if (args[1].equalsIgnoreCase("true")) {
							config.set("BlockPlaceLog.Enable", true);
							player.sendMessage("§7[§dDiscord-Logs§7]§e BlockPlacelog§a Enabled§7!");
						}
						if (args[1].equalsIgnoreCase("false")) {
							config.set("BlockPlaceLog.Enable", false);
							player.sendMessage("§7[§dDiscord-Logs§7]§e BlockPlacelog§c Disabled§7!");
						}
					}

					// Runs for every non-empty argument list, including help, list, colorlist,
					// invalid colors and unknown names, so config.yml is rewritten even when no
					// value changed. It must stay after the last set call, or later edits would
					// not be written by this save.
					Main.getPlugin().saveConfig();
		    	} else {
		    		player.sendMessage("§7[§dDiscord-Logs§7]§c Error, editconfig help");
		    	}
		
		    }
		    
		} else {
			// The player sees whatever text the Error.No_Permission key holds in the configuration
			// read into sw.
			player.sendMessage(sw.getString("Error.No_Permission"));
		}
	    // Returning true tells Bukkit the command was handled, so no usage text follows the
	    // messages sent above.
	    return true;
	  }

}
