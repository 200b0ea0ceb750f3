/*
 * Forwards player and block activity on a Bukkit server to webhooks as embeds, and turns clicks in
 * a settings inventory into on/off switches for each log section. Each log handler first checks
 * its section's Enable flag in cfg. It then builds a WebhookAPI for that section's URL, resolves
 * the section's color, and adds one or more EmbedObjects whose labels come from cfg2. Finally it
 * calls execute inline. The click handler writes those same Enable keys into cfg and saves after
 * each change, so the next event of that kind reads the new value.
 */
package de.pelnovia.discordlogs;

import java.awt.Color;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class Listender implements Listener {

	/**
	 * Formatted once, when the listener is created, as month abbreviation, day, year and 24-hour
	 * time. Every embed footer reuses this string, so all embeds show the creation time rather
	 * than the event time.
	 */
	String uhr = new SimpleDateFormat("MMM dd. yyyy HH:mm").format(new Date());
	/**
	 * Holds the Enable flags, webhook URLs, color names, server name and thumbnail URLs read by
	 * every handler. The click handler writes its flags into this object.
	 */
	FileConfiguration cfg = Main.getPlugin().getConfig();
	/**
	 * Supplies the display texts: the suffixes appended to embed titles, the field names, and the
	 * setup and feedback messages.
	 */
	FileConfiguration cfg2 = Main.getInstance().config.toFileConfiguration();



	/*Settings GUI Section */
	@EventHandler
	public void click_event(InventoryClickEvent e) {
		// The cast relies on the clicker being a Player, since getWhoClicked only promises a
		// HumanEntity.
		Player p = (Player) e.getWhoClicked();
		// Only the settings inventory is handled, found by its title, compared ignoring case.
		// Clicks in any other inventory are left untouched and are not cancelled.
		if (e.getView().getTitle().equalsIgnoreCase("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77Inventory-GUI")) {
			// Empty slots and items without meta fall through to the cancel below, so they are
			// still blocked but change nothing.
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null) {
				// Buttons are told apart by their full display name, including the color prefix.
				// Names with the green prefix set a key to true, and names with the red prefix set
				// it to false. The else-chain stops at the first match, so each click toggles at
				// most one key.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aJoinLog Enable")) {
					cfg.set("JoinLog.Enable", true);
					p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aJoinLog Enabled!");
					// Saved after every single toggle, so the change is written out at once rather
					// than when the plugin shuts down.
					Main.getInstance().saveConfig();
				}else {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cJoinLog Disable")) {
						cfg.set("JoinLog.Enable", false);
						p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cJoinLog Disabled!");
						Main.getInstance().saveConfig();
					}else {
						if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aQuitLog Enable")) {
							cfg.set("QuitLog.Enable", true);
							p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aQuitLog Enabled!");
							Main.getInstance().saveConfig();
						}else {
							if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cQuitLog Disable")) {
								cfg.set("QuitLog.Enable", false);
								p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cQuitLog Disabled!");
								Main.getInstance().saveConfig();
							}else {
								if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aDieLog Enable")) {
									cfg.set("DieLog.Enable", true);
									p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aDieLog Enabled!");
									Main.getInstance().saveConfig();
								}else {
									if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cDieLog Disable")) {
										cfg.set("DieLog.Enable", false);
										p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cDieLog Disabled!");
										Main.getInstance().saveConfig();
									}else {
										if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aCommandLog Enable")) {
											cfg.set("CommandLog.Enable", true);
											p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aCommandLog Enabled!");
											Main.getInstance().saveConfig();
										}else {
											if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cCommandLog Disable")) {
												cfg.set("CommandLog.Enable", false);
												p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cCommandLog Disabled!");
												Main.getInstance().saveConfig();
											}else {
												if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aServerStartLog Enable")) {
													cfg.set("ServerStartLog.Enable", true);
													p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aServerStartLog Enabled!");
													Main.getInstance().saveConfig();
												}else {
													if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cServerStartLog Disable")) {
														cfg.set("ServerStartLog.Enable", false);
														p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cServerStartLog Disabled!");
														Main.getInstance().saveConfig();
													}else {
														if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aServerStopLog Enable")) {
															// The button is labelled ServerStopLog, but the key
															// it writes is ServerCloseLog.
															cfg.set("ServerCloseLog.Enable", true);
															p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aServerStopLog Enabled!");
															Main.getInstance().saveConfig();
														}else {
															if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cServerStopLog Disable")) {
																cfg.set("ServerCloseLog.Enable", false);
																p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cServerStopLog Disabled!");
																Main.getInstance().saveConfig();
															}else {
																if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aChatLog Enable")) {
																	cfg.set("ChatLog.Enable", true);
																	p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aChatLog Enabled!");
																	Main.getInstance().saveConfig();
																}else {
																	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cChatLog Disable")) {
																		cfg.set("ChatLog.Enable", false);
																		p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cChatLog Disabled!");
																		Main.getInstance().saveConfig();
																	}else {
																		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aPortalLog Enable")) {
																			cfg.set("PortalLog.Enable", true);
																			p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aPortalLog Enabled!");
																			Main.getInstance().saveConfig();
																		}else {
																			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cPortalLog Disable")) {
																				cfg.set("PortalLog.Enable", false);
																				p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cPortalLog Disabled!");
																				Main.getInstance().saveConfig();
																			}else {
																				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aXpLog Enable")) {
																					cfg.set("XpLog.Enable", true);
																					p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aXpLog Enabled!");
																					Main.getInstance().saveConfig();
																				}else {
																					if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cXpLog Disable")) {
																						cfg.set("XpLog.Enable", false);
																						p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cXpLog Disabled!");
																						Main.getInstance().saveConfig();
																					}else {
																						if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAdvancementLog Enable")) {
																							cfg.set("AdvancementLog.Enable", true);
																							p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aAdvancementLog Enabled!");
																							Main.getInstance().saveConfig();
																						}else {
																							if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cAdvancementLog Disable")) {
																								cfg.set("AdvancementLog.Enable", false);
																								p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77]\u00A77§cAdvancementLog Disabled!");
																								Main.getInstance().saveConfig();
																							}else {
																								if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBlockBreakLog Disable")) {
																									cfg.set("BlockBreakLog.Enable", false);
																									p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cBlockBreakLog Disabled!");
																									Main.getInstance().saveConfig();
																								}else {
																									if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBlockBreakLog Enable")) {
																										cfg.set("BlockBreakLog.Enable", true);
																										p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aBlockBreakLog Enabled!");
																										Main.getInstance().saveConfig();
																									}else {
																										if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBlockPlaceLog Disable")) {
																											cfg.set("BlockPlaceLog.Enable", false);
																											p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§cBlockPlaceLog Disabled!");
																											Main.getInstance().saveConfig();
																										}else {
																											if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aBlockPlaceLog Enable")) {
																												cfg.set("BlockPlaceLog.Enable", true);
																												p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77] \u00A77§aBlockPlaceLog Enabled!");
																												Main.getInstance().saveConfig();
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Cancels every click inside the settings view, whether or not a button matched, so
			// items cannot be taken out of or moved within the GUI.
			e.setCancelled(true);
		}
	}
	/*Block Place event Section */
	@EventHandler
	public void OnPlace(BlockPlaceEvent e) {

		// Checked first, so a disabled section does no reflection, builds no embed and makes no
		// webhook call.
		if (cfg.getBoolean("BlockPlaceLog.Enable") == false) return;
		WebhookAPI webhookplayerplace = new WebhookAPI(cfg.getString("BlockPlaceLog.Webhook-URL"));
		// Integer block coordinates separated by spaces, for example a block at x 12, y 64, z -30
		// gives "12 64 -30".
		String loc = e.getBlock().getLocation().getBlockX() + " " + e.getBlock().getLocation().getBlockY() + " " + e.getBlock().getLocation().getBlockZ();

		// resolve the configured color name to a java.awt.Color constant
		Color color = null;
		try {
			// getField looks up a public static field of java.awt.Color by the configured name, so
			// "RED" and "red" both resolve. An unknown name throws NoSuchFieldException, and a
			// missing key (null) throws NullPointerException. Both are caught below, and the color
			// stays null.
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("BlockPlaceLog.Webhook-Color"));
			// Color constants are static fields, so no instance is passed to get.
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}

		// The title is the server name, a space, the player name, and then the cfg2 suffix with no
		// space added. Any separator must be part of the configured suffix.
		webhookplayerplace.addEmbed(new WebhookAPI.EmbedObject()
				.setTitle(cfg.getString("Server-Name") + " " + e.getPlayer().getName() + cfg2.getString("BlockPlaceLog"))
				.addField(cfg2.getString("Block_Type") , e.getBlock().getType() + " ", false)

				.addField(cfg2.getString("Location"), loc, false)

				.setColor(color)
				.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
				.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));

		// execute runs inline on the thread that fired the event. An IOException is only printed,
		// and the block placement itself goes ahead.
		try {
			webhookplayerplace.execute();
		} catch (java.io.IOException e1) {
			System.out.println("Blockplace logs overloaded");
			System.out.println(e1);
		}
	}

	/*Block Break event Section */
	@EventHandler 
	public void OnBreak(BlockBreakEvent e) {

		if (cfg.getBoolean("BlockBreakLog.Enable") == false) return;
		WebhookAPI webhookplayerbreak = new WebhookAPI(cfg.getString("BlockBreakLog.Webhook-URL"));

		String loc = e.getBlock().getLocation().getBlockX() + " " + e.getBlock().getLocation().getBlockY() + " " + e.getBlock().getLocation().getBlockZ();
		// Concatenating the Material with an empty string gives its enum name, such as
		// "DIAMOND_PICKAXE". An empty hand yields "AIR".
		String tool = e.getPlayer().getItemInHand().getType() + "";  

		Color color = null;
		try {
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("BlockBreakLog.Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}

		webhookplayerbreak.addEmbed(new WebhookAPI.EmbedObject()
				.setTitle(cfg.getString("Server-Name") + " " + e.getPlayer().getName() + cfg2.getString("BlockBreakLog"))
				.addField(cfg2.getString("Block_Type"), e.getBlock().getType() + " ", false)
				.addField(cfg2.getString("Location"), loc, false)
				.addField(cfg2.getString("Tool"), tool, false)
				.setColor(color)
				.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
				.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));

		try {
			webhookplayerbreak.execute();
		} catch (java.io.IOException e1) {
			System.out.println("Blockbreak logs overloaded");
			System.out.println(e1);
		}

	}

	/*Advancement Log Section */
	@EventHandler
	public void OnAchivmet(PlayerAdvancementDoneEvent e) {
		// This handler follows the same pattern as the block handlers, with its own AdvancementLog
		// keys.
		if (cfg.getBoolean("AdvancementLog.Enable") == false) return;
		WebhookAPI webhookplayeradv = new WebhookAPI(cfg.getString("AdvancementLog.Webhook-URL"));

		Color color = null;
		try {
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("AdvancementLog.Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}

		// When Display-Recipes is true, every completed advancement is sent, including recipe
		// unlocks.
		if (cfg.getBoolean("AdvancementLog.Display-Recipes")) {
			// replaceFirst swaps only the first "adventure/" for a space, so the key
			// "adventure/kill_a_mob" is shown as " kill_a_mob". Keys under other prefixes are sent
			// unchanged.
			String adv = e.getAdvancement().getKey().getKey().replaceFirst("adventure/", " ");

			webhookplayeradv.addEmbed(new WebhookAPI.EmbedObject()
					.setTitle(cfg.getString("Server-Name") + " " + e.getPlayer().getName() + cfg2.getString("AdvancementLog"))
					.addField(cfg2.getString("Advancement") , adv, false)
					.setColor(color)
					.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
					.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
			try {
				webhookplayeradv.execute();
			} catch (java.io.IOException e1) {
				e1.printStackTrace();
			}

		}else {
			// recipe unlocks are skipped unless Display-Recipes is set
			if (!e.getAdvancement().getKey().getKey().contains("recipes")) {
				// This uses the same trimming as the Display-Recipes branch. Only the recipe
				// filter above differs.
				String adv = e.getAdvancement().getKey().getKey().replaceFirst("adventure/", " ");

				webhookplayeradv.addEmbed(new WebhookAPI.EmbedObject()
						.setTitle(cfg.getString("Server-Name") + " " + e.getPlayer().getName() + cfg2.getString("AdvancementLog"))
						.addField(cfg2.getString("Advancement") , adv, false)
						.setColor(color)
						.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
						.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
				try {
					webhookplayeradv.execute();
				} catch (java.io.IOException e1) {

					e1.printStackTrace();
				}
			}
		} 
	}

	/*Xp Log and Cheat Detection Section */
	@EventHandler
	public void OnXp(PlayerLevelChangeEvent e) { 	
		// Fires on any level change, including drops, and every change is sent.
		if (cfg.getBoolean("XpLog.Enable") == false) return;
		WebhookAPI webhookplayerxp = new WebhookAPI(cfg.getString("XpLog.Webhook-URL"));
		Player p = e.getPlayer();

		Color color = null;
		try {
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("XpLog.Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}

		// Appending " " turns each int level into a string, for example level 7 becomes "7 ".
		webhookplayerxp.addEmbed(new WebhookAPI.EmbedObject()
				.setTitle(cfg.getString("Server-Name") + " "+ p.getName() + cfg2.getString("XpLog"))
				.addField(cfg2.getString("OldXp"), e.getOldLevel() + " ", false)
				.addField(cfg2.getString("NewXp"), e.getNewLevel() + " ", false)
				.setColor(color)
				.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
				.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
		// The alert is a second embed on the same WebhookAPI, so it goes out in the same execute
		// call as the level embed.
		if (cfg.getBoolean("XpLog.Enable-Cheatdetection") == true) {
			// a jump of more than one level at once is flagged
			if (e.getNewLevel() > e.getOldLevel() + 1) {
				// For old 5 and new 7, the check is 7 > 6, so the alert is flagged. For old 5 and
				// new 6, it is 6 > 6, so nothing is flagged. Drops never trigger it. The alert is
				// always red, has no thumbnail, and has a null footer icon.
				webhookplayerxp.addEmbed(new WebhookAPI.EmbedObject()
						.setTitle(cfg2.getString("Cheating_Alert"))
						.setColor(Color.RED)
						.setFooter(uhr, null)); 
			}
		} 

		try {
			webhookplayerxp.execute();
		} catch (java.io.IOException e1) {
			e1.printStackTrace();
		}

	}

	/*Player Die Log Section */
	@EventHandler
	public void OnDie(PlayerDeathEvent e) {
		if (cfg.getBoolean("DieLog.Enable") == false) return;
		WebhookAPI webhookplayerdie = new WebhookAPI(cfg.getString("DieLog.Webhook-URL"));
		// The dying player. The location recorded below is where they stood when the event fired.
		Player Target = e.getEntity().getPlayer();
		// getKiller returns null unless a player caused the death. In that case, only the first
		// branch below is taken.
		Player Killer = e.getEntity().getPlayer().getKiller();

		String loc = Target.getLocation().getBlockX() + " " + Target.getLocation().getBlockY() + " " + Target.getLocation().getBlockZ();

		Color color = null;
		try {
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("DieLog.Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}
		// Deaths caused by a player get an extra Weapon field, built from the killer's held item.
		// Other deaths omit that field, because Killer would be null.
		if (e.getEntity().getPlayer().getKiller() == null) {
			webhookplayerdie.addEmbed(new WebhookAPI.EmbedObject()
					.setTitle(cfg.getString("Server-Name") + " " + Target.getName() + cfg2.getString("DieLog"))
					.addField(cfg2.getString("Location"), loc, false)
					.addField(cfg2.getString("Reason"), e.getDeathMessage(), false)
					.setColor(color)
					.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
					.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
		}else {
			webhookplayerdie.addEmbed(new WebhookAPI.EmbedObject()
					.setTitle(cfg.getString("Server-Name") + " " + Target.getName() + cfg2.getString("DieLog"))
					.addField(cfg2.getString("Location"), loc, false)
					.addField(cfg2.getString("Reason"), e.getDeathMessage(), false)
					.addField(cfg2.getString("Weapon") , Killer.getItemInHand().getType()+ " ", false)
					.setColor(color)
					.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
					.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
		}
		try {
			webhookplayerdie.execute();
		} catch (java.io.IOException e1) {
			e1.printStackTrace();
		}
	}

	/*Portal Event Section */
	@EventHandler
	public void OnPortal(PlayerPortalEvent e) {
		// In this handler the webhook object is created before the enable check. A disabled
		// section therefore still constructs it, but then returns without using it.
		WebhookAPI webhookplayerportal = new WebhookAPI(cfg.getString("PortalLog.Webhook-URL"));
		if (cfg.getBoolean("PortalLog.Enable") == false) return;
		Color color = null;
		try {
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("PortalLog.Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}
		Player p = e.getPlayer();
		// PlayerPortalEvent fires before the teleport, so these are the coordinates of the portal
		// in the world being left.
		String loc = p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ();
		// The direction is inferred from the world the player is leaving, and only the worlds
		// named "world_nether" and "world" are recognised, the latter only through a nether portal.
		// From any other world or portal no embed is added, but execute is still called.
		if (e.getPlayer().getWorld().getName().equals("world_nether")) {
			webhookplayerportal.addEmbed(new WebhookAPI.EmbedObject()
					.setTitle(cfg.getString("Server-Name") + " " + p.getName() + cfg2.getString("PortalLog"))
					.addField(cfg2.getString("Location"), loc, false)
					.addField(cfg2.getString("OldDimension"), "Nether", false)
					.addField(cfg2.getString("NewDimension"), "Overworld", false)
					.setColor(color)
					.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
					.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
		}
		if (e.getPlayer().getWorld().getName().equals("world") && e.getCause() == TeleportCause.NETHER_PORTAL) {
			webhookplayerportal.addEmbed(new WebhookAPI.EmbedObject()
					.setTitle(cfg.getString("Server-Name") + " " + p.getName() + cfg2.getString("PortalLog"))
					.addField(cfg2.getString("Location"), loc, false)
					.addField(cfg2.getString("OldDimension"), "Overworld", false)
					.addField(cfg2.getString("NewDimension"), "Nether", false)
					.setColor(color)
					.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
					.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
		}

		try {
			webhookplayerportal.execute();
		} catch (java.io.IOException e1) {
			e1.printStackTrace();
		}
	}

	/*Join Event Section */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The update check and the setup reminder go only to players with the discordlog.joinnote
		// permission, and only while Enable-JoinNotification is true.
		if (cfg.getBoolean("Enable-JoinNotification") == true && p.hasPermission("discordlog.joinnote")) {

			// update check: the project page is fetched off the server thread, so a slow page
			// does not hold up the join, and stripped of HTML tags
			Main.getPlugin().getServer().getScheduler().runTaskAsynchronously(Main.getPlugin(), () -> {
				URL url = null;
				try {
					url = new URL("https://plugins.example/projects/log-relay/files");
				} catch (MalformedURLException e2) {
					e2.printStackTrace();
				}
				Scanner sc = null;
				try {
					// If the stream cannot be opened, sc stays null. The read loop is then
					// skipped, result is empty, and no update message is sent.
					sc = new Scanner(url.openStream());
				} catch (IOException e3) {

					e3.printStackTrace();
				}
				StringBuffer sb = new StringBuffer();
				while (sc != null && sc.hasNext()) {
					// Scanner.next returns whitespace-separated tokens, and they are joined with
					// no separator. A page reading "Update 3.1" therefore becomes "Update3.1",
					// which is the form the check below matches.
					sb.append(sc.next());
				}
				if (sc != null) {
					sc.close();
				}

				String result = sb.toString();
				// This removes everything from each "<" to the next ">". Tags that contained
				// spaces were already squeezed together, so they are still caught.
				result = result.replaceAll("<[^>]*>", "");
				// When the marker is present, the player gets the installed version marked as
				// outdated, plus a clickable line that opens the project page.
				if (result.contains("Update3.1")) {
					p.sendMessage("\u00A77[\u00A7dDiscord-Logs\u00A77]§c " + Main.getPlugin().getDescription().getVersion() + " is Outdated");
					TextComponent c = new TextComponent("§7Click §bhere§7 to Update");
					c.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://plugins.example/projects/log-relay"));
					p.spigot().sendMessage(c);



				}
			});
			// This compares the configured join webhook with the placeholder default, ignoring
			// case. While it is unchanged, the player is told to set it up.
			if (cfg.getString("JoinLog.Webhook-URL").equalsIgnoreCase("https://discord.com/api/webhooks/DEFAULT_WEBHOOK_ID/DEFAULT_WEBHOOK_TOKEN")) {
				TextComponent c = new TextComponent(cfg2.getString("Config.Message"));

				TextComponent clickme2 = new TextComponent(cfg2.getString("Config.Discord"));
				c.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://plugins.example/resources/log-relay/"));
				c.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText("Click to Open Link")));
				clickme2.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://chat.example/invite"));
				clickme2.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText("Click to Join Discord, if you need help")));
				// The second component is attached as an extra, so both arrive as one chat line
				// with two parts, each with its own link and hover text.
				c.addExtra(clickme2);
				p.spigot().sendMessage(c);

			}

		}

		// Sent to every joining player, with no permission check, until
		// ServerSettings.gavefeedback is true. Clicking it puts "/feedback " into the chat box
		// instead of running it.
		if (cfg.getBoolean("ServerSettings.gavefeedback") == false) {
			TextComponent feed = new TextComponent(cfg2.getString("Feedback.Message"));
			feed.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/feedback "));
			feed.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText("Click to give Feedback")));
			p.spigot().sendMessage(feed);
		}
		// The join log runs after the notices above, so those notices are still sent when JoinLog
		// is disabled.
		if (cfg.getBoolean("JoinLog.Enable") == false) return;


		Color color = null;
		try {
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("JoinLog.Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}
		WebhookAPI webhookplayerjoin = new WebhookAPI(cfg.getString("JoinLog.Webhook-URL"));
		// The joining player is already counted as online here. With three players online and a
		// limit of 20, the field reads "3/20".
		int playerCount = Bukkit.getOnlinePlayers().size();

		InetAddress ip = e.getPlayer().getAddress().getAddress();
		// InetAddress.toString puts a "/" before the numeric address. Removing it leaves only the
		// address when no host name is attached.
		String ips = ip.toString().replace("/", "");

		webhookplayerjoin.addEmbed(new WebhookAPI.EmbedObject()
				.setTitle(cfg.getString("Server-Name") + " " + p.getName() + cfg2.getString("JoinLog"))
				.addField(cfg2.getString("UUID"), e.getPlayer().getUniqueId() + " ", false)

				.addField(cfg2.getString("PlayerIP"), ips + " ", false)

				.addField(cfg2.getString("PlayerList"), playerCount + "/" + Bukkit.getMaxPlayers(), false)

				.setColor(color)
				.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
				.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));

		try {
			webhookplayerjoin.execute();
			webhookplayerjoin.setTts(false);
		} catch (java.io.IOException e1) {
			e1.printStackTrace();
		}

	}

	/*Quit Event Section */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		if (cfg.getBoolean("QuitLog.Enable") == false) return;
		Color color = null;
		try {
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("QuitLog.Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}
		WebhookAPI webhookplayerquit = new WebhookAPI(cfg.getString("QuitLog.Webhook-URL"));
		// the leaving player is still counted as online here
		int playerCount = Bukkit.getOnlinePlayers().size()-1;
		Player p = e.getPlayer();

		InetAddress ip = e.getPlayer().getAddress().getAddress();
		String ips = ip.toString().replace("/", "");

		webhookplayerquit.addEmbed(new WebhookAPI.EmbedObject()
				.setTitle(cfg.getString("Server-Name") + " " + p.getName() + cfg2.getString("QuitLog"))
				.addField(cfg2.getString("UUID"), e.getPlayer().getUniqueId() + " ", false)
				.addField(cfg2.getString("PlayerIP"), ips + " ", false)
				.addField(cfg2.getString("PlayerList"), playerCount + "/" + Bukkit.getMaxPlayers() , false)
				.setColor(color)
				.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
				.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));

		try {
			webhookplayerquit.execute();
		} catch (java.io.IOException e1) {
			e1.printStackTrace();
		}
	}

	/*Command Event Section */
	@EventHandler
	public void OnCommand(PlayerCommandPreprocessEvent e) {

		if (cfg.getBoolean("CommandLog.Enable") == false) return;
		Color color = null;
		try {
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("CommandLog.Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}
		WebhookAPI webhookplayercommand = new WebhookAPI(cfg.getString("CommandLog.Webhook-URL"));

		Player p = e.getPlayer();
		String ant = null;
		// ant is "Yes" for operators and "No" otherwise. The nested check covers every
		// non-operator, so the field is never null.
		if (e.getPlayer().isOp()) {
			ant = "Yes";
		}else {
			if (e.getPlayer().isOp() == false) {
				ant = "No";
			}
		}

		webhookplayercommand.addEmbed(new WebhookAPI.EmbedObject()
				.setTitle(cfg.getString("Server-Name") + " " + p.getName() + cfg2.getString("CommandLog"))
				.setDescription(e.getMessage())
				.addField(cfg2.getString("isPlayerOp"), ant, false)
				.setColor(color)
				.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
				.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));

		try {
			webhookplayercommand.execute();
		} catch (java.io.IOException e1) {
			e1.printStackTrace();
		}	
	}

	/*Chat Log Section */
	@EventHandler
	public void OnChat(AsyncPlayerChatEvent e) {
		// AsyncPlayerChatEvent can fire off the main server thread, so the webhook call below runs
		// on that chat thread.
		if (cfg.getBoolean("ChatLog.Enable") == false) return;
		Color color = null;
		try {
			Field field = Class.forName("java.awt.Color").getField(cfg.getString("ChatLog.Webhook-Color"));
			color = (Color) field.get(null);
		} catch (Exception e1) {
			color = null;
		}
		WebhookAPI webhookplayerchat = new WebhookAPI(cfg.getString("ChatLog.Webhook-URL"));
		// messages containing a keyword are shown in red and mention the configured role
		String[] words = e.getMessage().toLowerCase().split(" ");
		boolean contentcontains = false;
		// The message is lowercased and split only on single spaces, so punctuation stays
		// attached. "Hello World!" gives "hello" and "world!", and only exact entries in keywords
		// match.
		for(int i = 0; i < words.length; i++) {
			if (Main.getPlugin().keywords.contains(words[i])) {	
				contentcontains = true;
				if (contentcontains == true) {
					// The loop stops at the first word found in keywords. One match is enough to
					// trigger the alert.
					break;
				}   	    
			}
		}			
		if (contentcontains) {
			String roleid = cfg.getString("ChatLog.RoleID");
			webhookplayerchat.addEmbed(new WebhookAPI.EmbedObject()
					.setTitle(cfg.getString("Server-Name") + " " + e.getPlayer().getName() + cfg2.getString("ChatLog"))
					.setDescription(e.getMessage())
					.setColor(Color.RED)

					.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
					.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
			// "<@&id>" is the Discord role mention syntax. Sent as the message content alongside
			// the red embed, it notifies the role whose ID is configured in ChatLog.RoleID.
			webhookplayerchat.setContent("<@&" + roleid + ">");
		}else {
			webhookplayerchat.addEmbed(new WebhookAPI.EmbedObject()
					.setTitle(cfg.getString("Server-Name") + " " + e.getPlayer().getName() + cfg2.getString("ChatLog"))
					.setDescription(e.getMessage())
					.setColor(color)

					.setFooter(uhr, cfg.getString("ServerSettings.Bottom-Thumbnail-URL"))
					.setThumbnail(cfg.getString("ServerSettings.Top-Thumbnail-URL")));
		}
		try {
			// Plain and keyword messages both go out through this single call. A failure is only
			// printed, and the chat message is still delivered in game.
			webhookplayerchat.execute();

		} catch (java.io.IOException e1) {
			e1.printStackTrace();
		}

	}

}
