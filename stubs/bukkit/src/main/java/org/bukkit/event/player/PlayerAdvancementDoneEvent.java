// Stand-in for Bukkit's PlayerAdvancementDoneEvent.
package org.bukkit.event.player;

import org.bukkit.advancement.Advancement;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this stub lacks handler-list methods.
 */
public class PlayerAdvancementDoneEvent extends PlayerEvent {

	private final Advancement advancement;

	public PlayerAdvancementDoneEvent(Player player, Advancement advancement) {
		super(player);
		this.advancement = advancement;
	}

	public Advancement getAdvancement() {
		return advancement;
	}
}
