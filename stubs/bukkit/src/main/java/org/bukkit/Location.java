// Stand-in for Bukkit's Location: a world and block coordinates.
package org.bukkit;

public class Location {

	private final World world;
	private final int x;
	private final int y;
	private final int z;

	/**
	 * Takes whole block coordinates; Bukkit's Location holds doubles plus yaw and pitch.
	 */
	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getBlockX() {
		return x;
	}

	public int getBlockY() {
		return y;
	}

	public int getBlockZ() {
		return z;
	}
}
