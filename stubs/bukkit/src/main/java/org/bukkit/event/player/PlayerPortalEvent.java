// Stand-in for Bukkit's PlayerPortalEvent: a player about to go through a portal.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPortalEvent extends PlayerTeleportEvent {

	public PlayerPortalEvent(Player player, TeleportCause cause) {
		super(player, cause);
	}
}
