/* Stand-in for the Bukkit API (no registry serves it): one place in a world, read and changed through it. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getTypeId() {
		return world.getBlockTypeIdAt(x, y, z);
	}

	public boolean setTypeId(int id) {
		world.setBlockTypeIdAt(x, y, z, id);
		return true;
	}

	public Material getType() {
		return Material.getMaterial(getTypeId());
	}

	public void setType(Material material) {
		setTypeId(material.getId());
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
