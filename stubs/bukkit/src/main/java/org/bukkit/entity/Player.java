// Stand-in for Bukkit's Player: a console-played player that records and prints the messages sent to it.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

	private final String name;
	private final UUID uuid;
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private boolean op;
	private Location location = new Location(new World("world"), 0, 64, 0);
	private int level;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private Player killer;
	private InventoryView openInventory;

	public Player(String name) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Player getPlayer() {
		return this;
	}

	/**
	 * Always the loopback address on port 25565, where Bukkit gives the client's real address.
	 */
	public InetSocketAddress getAddress() {
		try {
			return new InetSocketAddress(InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 }), 25565);
		} catch (UnknownHostException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	/**
	 * An op gets every permission here, while Bukkit denies an op a permission whose default is
	 * false.
	 */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		receive(ChatColor.stripColor(message));
	}

	public Spigot spigot() {
		return new Spigot();
	}

	/** The messages this player got, as printed: colour codes stripped, a component's click actions after it. */
	public List<String> getMessages() {
		return messages;
	}

	private void receive(String line) {
		messages.add(line);
		System.out.println("[" + name + "] " + line);
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(inventory);
		return openInventory;
	}

	/**
	 * Null when nothing is open, where Bukkit returns a view of the player's own inventory.
	 */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public class Spigot {

		public void sendMessage(BaseComponent component) {
			StringBuilder line = new StringBuilder(ChatColor.stripColor(component.toPlainText()));
			appendClicks(component, line);
			receive(line.toString());
		}

		private void appendClicks(BaseComponent component, StringBuilder line) {
			if (component.getClickEvent() != null) {
				line.append(" [").append(component.getClickEvent().getAction()).append(' ')
						.append(component.getClickEvent().getValue()).append(']');
			}
			if (component.getExtra() != null) {
				for (BaseComponent extra : component.getExtra()) {
					appendClicks(extra, line);
				}
			}
		}
	}
}
