/* Stand-in for the Bukkit API (no registry serves it): anything in a world with an id, a place and a velocity. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private static int nextId = 1;
	private final int id = nextId++;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean dead;

	public Entity(Location location) {
		this.location = location;
	}

	public int getEntityId() {
		return id;
	}

	/** Takes the entity out of its world: it is dead from then on. */
	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
	}

	public Vector getVelocity() {
		return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	public void setVelocity(Vector to) {
		velocity = to;
	}
}
