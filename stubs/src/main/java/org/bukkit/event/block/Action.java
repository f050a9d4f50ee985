/* Stand-in for the Bukkit API (no registry serves it): the kinds of click a PlayerInteractEvent reports. */
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
