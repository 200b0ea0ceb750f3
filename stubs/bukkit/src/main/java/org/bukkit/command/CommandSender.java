// Stand-in for Bukkit's CommandSender: whoever types a command; here only players do.
package org.bukkit.command;

public class CommandSender {
}
