// Stand-in for Bukkit's Listener, which the plugin implements.
package org.bukkit.event;

public interface Listener {
}
