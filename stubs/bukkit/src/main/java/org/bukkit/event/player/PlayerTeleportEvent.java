// Stand-in for Bukkit's PlayerTeleportEvent: a player moved by a teleport, with its cause.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerEvent {

	public enum TeleportCause {
		NETHER_PORTAL, END_PORTAL
	}

	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, TeleportCause cause) {
		super(player);
		this.cause = cause;
	}

	public TeleportCause getCause() {
		return cause;
	}
}
