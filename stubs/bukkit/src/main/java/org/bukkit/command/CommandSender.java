// Stand-in for Bukkit's CommandSender: whoever types a command; a plain one is the console, which prints its messages.
package org.bukkit.command;

import net.md_5.bungee.api.ChatColor;

public class CommandSender {

	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}
}
