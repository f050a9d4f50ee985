/* Stand-in for the Bukkit API (no registry serves it): an arrow and who shot it. */
package org.bukkit.entity;

public class Arrow extends Entity {
	private final LivingEntity shooter;

	public Arrow(LivingEntity shooter) {
		super(shooter.getLocation());
		this.shooter = shooter;
		setVelocity(shooter.getLocation().getDirection());
	}

	public LivingEntity getShooter() {
		return shooter;
	}
}
