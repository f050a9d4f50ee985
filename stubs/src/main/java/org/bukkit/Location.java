/* Stand-in for the Bukkit API (no registry serves it): a point in a world, with the direction it faces. */
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private final double x, y, z;
	private Vector direction = new Vector(1, 0, 0);

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/** The block this location lies in. */
	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	public Vector getDirection() {
		return direction;
	}

	public Location setDirection(Vector vector) {
		direction = vector;
		return this;
	}

	@Override
	public String toString() {
		return String.format(java.util.Locale.ROOT, "%s %.1f %.1f %.1f", world.getName(), x, y, z);
	}
}
