/* Stand-in for the Bukkit API (no registry serves it): the blocks a ray passes through, in order. */
package org.bukkit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.World;
import org.bukkit.block.Block;

public class BlockIterator implements Iterator<Block> {
	private final List<Block> blocks = new ArrayList<Block>();
	private int next;

	/** Walks from start along the direction in small steps, up to maxDistance blocks, keeping each block entered. */
	public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
		int[] last = null;
		for (double t = 0; t <= maxDistance; t += 0.01) {
			int[] at = { (int) Math.floor(start.getX() + direction.getX() * t), (int) Math.floor(start.getY() + yOffset + direction.getY() * t),
					(int) Math.floor(start.getZ() + direction.getZ() * t) };
			if (last == null || at[0] != last[0] || at[1] != last[1] || at[2] != last[2]) {
				blocks.add(world.getBlockAt(at[0], at[1], at[2]));
				last = at;
			}
		}
	}

	public boolean hasNext() {
		return next < blocks.size();
	}

	public Block next() {
		return blocks.get(next++);
	}
}
