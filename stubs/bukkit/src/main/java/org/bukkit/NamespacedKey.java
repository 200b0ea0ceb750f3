// Stand-in for Bukkit's NamespacedKey: a namespace and a key such as "story/mine_stone".
package org.bukkit;

public class NamespacedKey {

	private final String namespace;
	private final String key;

	public NamespacedKey(String namespace, String key) {
		this.namespace = namespace;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return namespace + ":" + key;
	}
}
