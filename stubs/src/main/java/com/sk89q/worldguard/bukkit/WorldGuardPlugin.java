/* Stand-in for the WorldGuard plugin (no registry serves it): boxes of protected blocks, each with its members. */
package com.sk89q.worldguard.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	private record Region(World world, int[] min, int[] max, Collection<String> members) {
		boolean holds(Block block) {
			int[] at = { block.getX(), block.getY(), block.getZ() };
			for (int i = 0; i < 3; i++) {
				if (at[i] < min[i] || at[i] > max[i]) {
					return false;
				}
			}
			return block.getWorld() == world;
		}
	}

	private final List<Region> regions = new ArrayList<Region>();

	/** A region between two corners, in any order, whose members may build in it. */
	public void addRegion(World world, int[] corner1, int[] corner2, Collection<String> members) {
		int[] min = new int[3], max = new int[3];
		for (int i = 0; i < 3; i++) {
			min[i] = Math.min(corner1[i], corner2[i]);
			max[i] = Math.max(corner1[i], corner2[i]);
		}
		regions.add(new Region(world, min, max, members));
	}

	/** False inside a region the player is not a member of, true elsewhere. */
	public boolean canBuild(Player player, Block block) {
		for (Region region : regions) {
			if (region.holds(block) && !region.members().contains(player.getName())) {
				return false;
			}
		}
		return true;
	}
}
