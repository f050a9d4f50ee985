/* Stand-in for the Bukkit API (no registry serves it): a world of block ids, air wherever nothing was set. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<String, Integer> blocks = new HashMap<String, Integer>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public int getBlockTypeIdAt(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, 0);
	}

	public void setBlockTypeIdAt(int x, int y, int z, int id) {
		blocks.put(x + " " + y + " " + z, id);
	}

	/** The stand-in shows each dropped item on the console. */
	public void dropItemNaturally(Location location, ItemStack item) {
		System.out.println("drop " + item + " at " + location);
	}
}
