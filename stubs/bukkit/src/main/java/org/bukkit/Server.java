// Stand-in for a Minecraft server: loads plugins, plays players from its action methods and fires their events.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.advancement.Advancement;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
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
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.standin.Web;

public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final Map<String, Player> known = new LinkedHashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender();

	/** A server whose folder holds plugins/ and, for the stand-in web, web/. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
		Web.install(folder);
	}

	/** Loads and enables every jar in plugins/, as a real server does at start. */
	public void loadPlugins() throws IOException {
		File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()));
		}
	}

	/** Reads plugin.yml through the loader, creates the main class, registers its commands and enables it. */
	public JavaPlugin loadPlugin(ClassLoader loader) throws IOException {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		for (String command : description.getCommands()) {
			commands.put(command.toLowerCase(), new PluginCommand(command));
		}
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException("Cannot create " + description.getMain(), e);
		}
		plugin.initialize(this, description, new File(folder, "plugins/" + description.getName()));
		plugins.add(plugin);
		System.out.println("Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Disables plugins in load order, whereas Bukkit disables them in reverse order.
	 */
	public void stop() {
		for (JavaPlugin plugin : plugins) {
			System.out.println("Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
		plugins.clear();
		scheduler.shutdown();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(online.values());
	}

	/**
	 * Fixed at 20, while Bukkit reports the max-players setting from server.properties.
	 */
	public int getMaxPlayers() {
		return 20;
	}

	/**
	 * Throws for a name that is not online, where Bukkit's getPlayer returns null and also matches
	 * a player by the start of its name.
	 */
	public Player getPlayer(String name) {
		Player player = online.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void fire(Event event) {
		pluginManager.callEvent(event);
	}

	public Player join(String name) {
		Player player = known.computeIfAbsent(name, Player::new);
		online.put(name, player);
		System.out.println(name + " joined the game");
		fire(new PlayerJoinEvent(player));
		return player;
	}

	public void op(String name) {
		known.computeIfAbsent(name, Player::new).setOp(true);
		System.out.println("Made " + name + " a server operator");
	}

	/** A line typed into chat: a command when it starts with "/", else a chat message. */
	public void chat(String name, String text) {
		Player player = getPlayer(name);
		if (!text.startsWith("/")) {
			// Fires on the calling thread, unlike Bukkit, which fires AsyncPlayerChatEvent off the
			// main thread and lets a listener cancel the message.
			fire(new AsyncPlayerChatEvent(player, text));
			System.out.println("<" + name + "> " + text);
			return;
		}
		// The command always runs after this, while in Bukkit a listener can cancel this event or
		// rewrite its message.
		fire(new PlayerCommandPreprocessEvent(player, text));
		dispatch(player, text.substring(1));
	}

	/** A command typed on the server console, without the "/". */
	public void console(String line) {
		dispatch(console, line);
	}

	/** Runs the command; as in Bukkit, an executor that returns false gets the usage "/NAME" sent back. */
	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = getCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + command.getName());
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	public void hold(String name, Material material) {
		getPlayer(name).setItemInHand(new ItemStack(material));
	}

	private Block block(Player player, Material material, int x, int y, int z) {
		return new Block(material, new Location(player.getWorld(), x, y, z));
	}

	public void place(String name, Material material, int x, int y, int z) {
		Player player = getPlayer(name);
		fire(new BlockPlaceEvent(block(player, material, x, y, z), player));
	}

	public void breakBlock(String name, Material material, int x, int y, int z) {
		Player player = getPlayer(name);
		fire(new BlockBreakEvent(block(player, material, x, y, z), player));
	}

	public void level(String name, int level) {
		Player player = getPlayer(name);
		int old = player.getLevel();
		player.setLevel(level);
		fire(new PlayerLevelChangeEvent(player, old, level));
	}

	/** The player dies, slain by the killer when one is named. */
	public void die(String name, String killerName) {
		Player player = getPlayer(name);
		Player killer = killerName == null ? null : getPlayer(killerName);
		player.setKiller(killer);
		String message = killer == null ? name + " died" : name + " was slain by " + killerName;
		System.out.println(message);
		fire(new PlayerDeathEvent(player, message));
	}

	/** Fires the portal event for a nether portal, then moves the player between world and world_nether. */
	public void portal(String name) {
		Player player = getPlayer(name);
		// The move always follows, because this stub's event cannot be cancelled as Bukkit's can.
		fire(new PlayerPortalEvent(player, PlayerTeleportEvent.TeleportCause.NETHER_PORTAL));
		Location from = player.getLocation();
		String to = from.getWorld().getName().equals("world") ? "world_nether" : "world";
		player.setLocation(new Location(new World(to), from.getBlockX(), from.getBlockY(), from.getBlockZ()));
	}

	public void advancement(String name, String key) {
		fire(new PlayerAdvancementDoneEvent(getPlayer(name), new Advancement(new NamespacedKey("minecraft", key))));
	}

	/** A click on a slot of the inventory the player has open; returns the event to show whether it was cancelled. */
	public InventoryClickEvent click(String name, int slot) {
		Player player = getPlayer(name);
		if (player.getOpenInventory() == null) {
			throw new IllegalArgumentException(name + " has no inventory open");
		}
		InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
		fire(event);
		return event;
	}

	public void quit(String name) {
		Player player = getPlayer(name);
		fire(new PlayerQuitEvent(player));
		player.closeInventory();
		online.remove(name);
		System.out.println(name + " left the game");
	}
}
