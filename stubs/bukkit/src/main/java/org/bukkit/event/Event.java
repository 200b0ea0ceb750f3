// Stand-in for Bukkit's Event: the base of everything the stand-in server fires.
package org.bukkit.event;

public class Event {
}
