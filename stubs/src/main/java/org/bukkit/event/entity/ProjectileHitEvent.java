/* Stand-in for the Bukkit API (no registry serves it): a projectile has landed on a block or a creature. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {
	private final Entity projectile;

	public ProjectileHitEvent(Entity projectile) {
		this.projectile = projectile;
	}

	public Entity getEntity() {
		return projectile;
	}
}
