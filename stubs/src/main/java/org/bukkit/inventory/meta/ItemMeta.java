/* Stand-in for the Bukkit API (no registry serves it): an item's display name. */
package org.bukkit.inventory.meta;

public class ItemMeta {
	private String displayName;

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}
}
