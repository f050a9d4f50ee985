/* Stand-in for the Bukkit API (no registry serves it): the axes and the few blocks of the stand-in world, by numeric id. */
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), GRAVEL(13), LOG(17), LEAVES(18),
	GLASS(20), CHEST(54), WORKBENCH(58), IRON_AXE(258), WOOD_AXE(271), STONE_AXE(275), DIAMOND_AXE(279), GOLD_AXE(286);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** Returns the material with that id, or null for an id the stand-in does not know. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
