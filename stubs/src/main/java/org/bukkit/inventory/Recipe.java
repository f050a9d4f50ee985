/* Stand-in for the Bukkit API (no registry serves it): anything the server can craft. */
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
