/* Stand-in for the Bukkit API (no registry serves it): a creature with health and potion effects. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	private final String name;
	private double health = 20;
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public LivingEntity(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public double getHealth() {
		return health;
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}
}
