/*
 * Handles entity-on-entity damage for thrown and swung axes. When a living entity is hit by a
 * damager whose entity ID is a key in Main.entityids, the stored number replaces the event's
 * damage and the projectile is removed. If pe_enabled is set, the potion effects configured for
 * the axe tier whose dmg_ value equals that number are then applied, and the ID is dropped from
 * the map. When the damager is instead a player holding an axe they have permission for, the
 * configured melee damage replaces the event's damage and the configured wear is added to the held
 * axe. This listener reads Main.config, and it only reads and removes entries in the shared
 * Main.entityids map, never adding any.
 */
package me.QuavaLix.TomaHawk;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Bukkit listener with a single handler that does all the work. Apart from the shared map in Main,
 * nothing here keeps state between hits.
 */
public class EntityDamage implements Listener {

	Logger log = Logger.getLogger("Minecraft");
	/**
	 * Plugin handed to the constructor; in this class it is only used to reach the server's plugin
	 * manager.
	 */
	Plugin plugin;

	/**
	 * Constructing the listener also registers it, so every instance created receives damage
	 * events on its own. Two instances would each handle the same hit.
	 */
	public EntityDamage(Plugin instance) {
		this.plugin = instance;
		// Registration goes through this.plugin, so the field has to be assigned on the line above
		// before this call runs.
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}

	/**
	 * HIGHEST priority runs after LOWEST through HIGH handlers of the same event, so the damage
	 * set here replaces theirs; only MONITOR handlers run later. Bukkit finds this handler through
	 * the annotation and the parameter type, so the method's name plays no part.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Event(EntityDamageByEntityEvent e) {
		// if the damage is caused by an axe which is scheduled to hit some entity
		Entity en = e.getEntity();
		// The damager is a plain Entity, so a thrown axe is recognised below only by its entity
		// ID, never by its type.
		Entity damen = e.getDamager();


		/************************************************************
		 * Check if the damager is an axe thrown by a player
		 ************************************************************/
		if (en instanceof LivingEntity) { // The entity hit by an axe
			// Only living targets are handled. For any other target neither branch runs, so a
			// tracked axe that hits a non-living entity keeps both its map entry and its
			// projectile.
			LivingEntity len = (LivingEntity) en;

			// The thrown-axe lookup is tested first, so the player melee branch is reached only
			// when the damager's ID is not tracked. The stored value is the damage number, not the
			// axe material.
			if (Main.entityids.containsKey(damen.getEntityId())) { 
				// This entity is known to be a thrown axe
				e.setDamage(Main.entityids.get(damen.getEntityId())); // set the right damage
				// The projectile is removed as soon as it deals damage. The code below still uses
				// damen.getEntityId() after this call to read the stored number and clear the map
				// entry.
				damen.remove(); // remove the projectile entity
				
				
				// With pe_enabled false the whole effect block is skipped, and only the map entry
				// is cleared in the else branch at the end.
				if (Main.config.getBoolean("pe_enabled")) {
					// The axe tier is not stored, so it is recovered by comparing the stored
					// damage with each dmg_ setting in the order wood, stone, iron, gold, diamond.
					// Example: with dmg_woodaxe 4 and dmg_stoneaxe 5, a stored 5 fails the wood
					// test and takes the stone branch. If two tiers share a value the earlier one
					// always wins, and a value matching none applies no effects.
					if (Main.entityids.get(damen.getEntityId()) == Main.config.getInt("dmg_woodaxe")) {// wood damage
						// Only the wood branch drops the entry here, before its effects are
						// applied. The shared removal after the chain still runs for this branch
						// and finds the ID already gone.
						Main.entityids.remove(damen.getEntityId()); // remove from list of flying axes
	
						// Bukkit returns an empty list for a missing path, so an absent
						// pe_woodaxe.effects key applies nothing to the target.
						List<String> potioneffects = Main.config.getStringList("pe_woodaxe.effects"); // get list of effects
						// Each configured name is tested against every effect check below,
						// ignoring case. A name that matches none is skipped without any message,
						// and a name listed twice is added twice.
						for (String pes : potioneffects) {// go through the list of effects
							if (pes.equalsIgnoreCase("SPEED")) {// if the effect is SPEED
								PotionEffect peffect = new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("pe_woodaxe.time")*20, 1);// create SPEED effect according to config
								len.addPotionEffect(peffect);// add effect
							}
		
							if (pes.equalsIgnoreCase("SLOW")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FAST_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FAST_DIGGING, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("SLOW_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW_DIGGING, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INCREASE_DAMAGE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HEAL")) {
								// HEAL is an instant effect, so the tick duration has no lasting
								// result; amplifier 1 gives the stronger level II heal.
								PotionEffect peffect = new PotionEffect(PotionEffectType.HEAL, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HARM")) {
								// HARM is also instant, so only the amplifier matters here; level
								// II harm is applied once.
								PotionEffect peffect = new PotionEffect(PotionEffectType.HARM, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("JUMP")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.JUMP, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("CONFUSION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.CONFUSION, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("REGENERATION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.REGENERATION, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("DAMAGE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FIRE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WATER_BREATHING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WATER_BREATHING, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INVISIBILITY")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INVISIBILITY, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("BLINDNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.BLINDNESS, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("NIGHT_VISION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.NIGHT_VISION, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HUNGER")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HUNGER, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WEAKNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WEAKNESS, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("POISON")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.POISON, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WITHER")) {
								// WITHER is the last name checked; after it the loop moves on to
								// the next configured name.
								PotionEffect peffect = new PotionEffect(PotionEffectType.WITHER, Main.config.getInt("pe_woodaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
						}
		
					} else if (Main.entityids.get(damen.getEntityId()) == Main.config.getInt("dmg_stoneaxe")) {// stone damage
						// Stone tier, chosen when the stored damage equals dmg_stoneaxe but not
						// dmg_woodaxe. Effects are read from pe_stoneaxe.effects, and the map
						// entry is left for the shared removal after the chain.
						List<String> potioneffects = Main.config.getStringList("pe_stoneaxe.effects"); // get list of effects
						// Same case-insensitive matching as the wood branch; unknown names are
						// skipped and an empty list applies nothing.
						for (String pes : potioneffects) {// go through the list of effects
							if (pes.equalsIgnoreCase("SPEED")) {// if the effect is SPEED
								// Duration comes from pe_stoneaxe.time; for example 3 seconds
								// becomes 60 ticks, at amplifier 1 like every effect here.
								PotionEffect peffect = new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("pe_stoneaxe.time")*20, 1);// create SPEED effect according to config
								len.addPotionEffect(peffect);// add effect
							}
		
							if (pes.equalsIgnoreCase("SLOW")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FAST_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FAST_DIGGING, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("SLOW_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW_DIGGING, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INCREASE_DAMAGE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HEAL")) {
								// Instant effect like in the wood branch, so the 20-per-second
								// duration has no lasting result for HEAL.
								PotionEffect peffect = new PotionEffect(PotionEffectType.HEAL, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HARM")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HARM, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("JUMP")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.JUMP, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("CONFUSION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.CONFUSION, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("REGENERATION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.REGENERATION, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("DAMAGE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FIRE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WATER_BREATHING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WATER_BREATHING, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INVISIBILITY")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INVISIBILITY, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("BLINDNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.BLINDNESS, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("NIGHT_VISION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.NIGHT_VISION, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HUNGER")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HUNGER, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WEAKNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WEAKNESS, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("POISON")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.POISON, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WITHER")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WITHER, Main.config.getInt("pe_stoneaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
						}
					} else if (Main.entityids.get(damen.getEntityId()) == Main.config.getInt("dmg_ironaxe")) {// iron damage
						// Iron tier, reached only when the stored damage matches neither the wood
						// nor the stone value. Effects come from pe_ironaxe.effects, and the entry
						// is cleared after the chain.
						List<String> potioneffects = Main.config.getStringList("pe_ironaxe.effects"); // get list of effects
						// Same matching rules: names are compared ignoring case, so "poison" and
						// "POISON" both add poison.
						for (String pes : potioneffects) {// go through the list of effects
							if (pes.equalsIgnoreCase("SPEED")) {// if the effect is SPEED
								// Duration uses pe_ironaxe.time times 20; a time of 0 gives a
								// zero-tick effect.
								PotionEffect peffect = new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("pe_ironaxe.time")*20, 1);// create SPEED effect according to config
								len.addPotionEffect(peffect);// add effect
							}
		
							if (pes.equalsIgnoreCase("SLOW")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FAST_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FAST_DIGGING, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("SLOW_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW_DIGGING, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INCREASE_DAMAGE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HEAL")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HEAL, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HARM")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HARM, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("JUMP")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.JUMP, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("CONFUSION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.CONFUSION, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("REGENERATION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.REGENERATION, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("DAMAGE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FIRE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WATER_BREATHING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WATER_BREATHING, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INVISIBILITY")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INVISIBILITY, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("BLINDNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.BLINDNESS, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("NIGHT_VISION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.NIGHT_VISION, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HUNGER")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HUNGER, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WEAKNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WEAKNESS, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("POISON")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.POISON, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WITHER")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WITHER, Main.config.getInt("pe_ironaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
						}
					} else if (Main.entityids.get(damen.getEntityId()) == Main.config.getInt("dmg_goldaxe")) {// gold damage
						// Gold tier, reached only when the stored damage matches none of the wood,
						// stone or iron values. Effects come from pe_goldaxe.effects.
						List<String> potioneffects = Main.config.getStringList("pe_goldaxe.effects"); // get list of effects
						// Each name in the list is checked against all effect names, so the
						// effects apply in list order.
						for (String pes : potioneffects) {// go through the list of effects
							if (pes.equalsIgnoreCase("SPEED")) {// if the effect is SPEED
								// Duration uses pe_goldaxe.time times 20; for example 10 seconds
								// becomes 200 ticks.
								PotionEffect peffect = new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("pe_goldaxe.time")*20, 1);// create SPEED effect according to config
								len.addPotionEffect(peffect);// add effect
							}
		
							if (pes.equalsIgnoreCase("SLOW")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FAST_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FAST_DIGGING, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("SLOW_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW_DIGGING, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INCREASE_DAMAGE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HEAL")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HEAL, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HARM")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HARM, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("JUMP")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.JUMP, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("CONFUSION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.CONFUSION, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("REGENERATION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.REGENERATION, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("DAMAGE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FIRE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WATER_BREATHING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WATER_BREATHING, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INVISIBILITY")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INVISIBILITY, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("BLINDNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.BLINDNESS, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("NIGHT_VISION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.NIGHT_VISION, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HUNGER")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HUNGER, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WEAKNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WEAKNESS, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("POISON")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.POISON, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WITHER")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WITHER, Main.config.getInt("pe_goldaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
						}
					} else if (Main.entityids.get(damen.getEntityId()) == Main.config.getInt("dmg_diamondaxe")) {// diamond damage
						// Diamond tier, the last in the chain. If the stored damage matches none
						// of the five dmg_ values, no effects are applied, but the entry is still
						// removed below.
						List<String> potioneffects = Main.config.getStringList("pe_diamondaxe.effects"); // get list of effects
						// Same loop as the other tiers, reading pe_diamondaxe.effects; a missing
						// key gives an empty list.
						for (String pes : potioneffects) {// go through the list of effects
							if (pes.equalsIgnoreCase("SPEED")) {// if the effect is SPEED
								// Duration uses pe_diamondaxe.time times 20 at amplifier 1, the
								// same scheme as every other tier.
								PotionEffect peffect = new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("pe_diamondaxe.time")*20, 1);// create SPEED effect according to config
								len.addPotionEffect(peffect);// add effect
							}
		
							if (pes.equalsIgnoreCase("SLOW")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FAST_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FAST_DIGGING, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("SLOW_DIGGING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.SLOW_DIGGING, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INCREASE_DAMAGE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HEAL")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HEAL, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HARM")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HARM, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("JUMP")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.JUMP, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("CONFUSION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.CONFUSION, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("REGENERATION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.REGENERATION, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("DAMAGE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("FIRE_RESISTANCE")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WATER_BREATHING")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WATER_BREATHING, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("INVISIBILITY")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.INVISIBILITY, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("BLINDNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.BLINDNESS, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("NIGHT_VISION")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.NIGHT_VISION, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("HUNGER")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.HUNGER, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WEAKNESS")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WEAKNESS, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("POISON")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.POISON, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
							if (pes.equalsIgnoreCase("WITHER")) {
								PotionEffect peffect = new PotionEffect(PotionEffectType.WITHER, Main.config.getInt("pe_diamondaxe.time")*20, 1);
								len.addPotionEffect(peffect);
							}
		
						}
					}
					// Clearing the ID after the effect chain means a tracked axe is used up by the
					// hit it lands. Any later damage event from that ID goes to the player branch
					// if the damager is a Player, and is otherwise ignored.
					Main.entityids.remove(damen.getEntityId()); // remove from list
				} else { // if Potion effects are disabled
					// Effects are off, but the entry is still cleared so the ID is used up exactly
					// as in the enabled path.
					Main.entityids.remove(damen.getEntityId()); // remove from list
					}
			} else if (damen instanceof Player) {// Player with an axe may hit
				// Player melee branch, reached only when the damager's ID is not tracked. The five
				// material checks are separate ifs, but a held item has one type, so at most one
				// applies. If the player holds no axe or lacks the matching permission, the
				// event's damage is left as computed.
				if (((Player) damen).getItemInHand().getType() == Material.WOOD_AXE) {
					if (((Player) damen).hasPermission("tomahawk.use.woodaxe")) {
						// The configured melee damage replaces the computed damage, and
						// getdmg_woodaxe is added to the held item's durability value, where a
						// higher value means more wear. Example: durability 10 with getdmg_woodaxe
						// 2 becomes 12. The sum is cast to short because setDurability takes a
						// short.
						e.setDamage(Main.config.getInt("hitdmg_woodaxe")); // get damage for player melee
						((Player) damen).getItemInHand().setDurability(
						(short) (((Player) damen).getItemInHand().getDurability() + Main.config.getInt("getdmg_woodaxe"))); // get axe damage
					}
				}
				if (((Player) damen).getItemInHand().getType() == Material.STONE_AXE) {
					if (((Player) damen).hasPermission("tomahawk.use.stoneaxe")) {
						// Stone axe: hitdmg_stoneaxe sets the hit damage and getdmg_stoneaxe is
						// added as wear, gated on tomahawk.use.stoneaxe.
						e.setDamage(Main.config.getInt("hitdmg_stoneaxe")); // get damage for player melee
						((Player) damen).getItemInHand().setDurability(
						(short) (((Player) damen).getItemInHand().getDurability() + Main.config.getInt("getdmg_stoneaxe"))); // get axe damage
					}
				}
				if (((Player) damen).getItemInHand().getType() == Material.IRON_AXE) {
					if (((Player) damen).hasPermission("tomahawk.use.ironaxe")) {
						// Iron axe: hitdmg_ironaxe sets the hit damage and getdmg_ironaxe is added
						// as wear, gated on tomahawk.use.ironaxe.
						e.setDamage(Main.config.getInt("hitdmg_ironaxe")); // get damage for player melee
						((Player) damen).getItemInHand().setDurability(
						(short) (((Player) damen).getItemInHand().getDurability() + Main.config.getInt("getdmg_ironaxe"))); // get axe damage
					}
				}
				if (((Player) damen).getItemInHand().getType() == Material.GOLD_AXE) {
					if (((Player) damen).hasPermission("tomahawk.use.goldaxe")) {
						// Gold axe: hitdmg_goldaxe sets the hit damage and getdmg_goldaxe is added
						// as wear, gated on tomahawk.use.goldaxe.
						e.setDamage(Main.config.getInt("hitdmg_goldaxe")); // get damage for player melee
						((Player) damen).getItemInHand().setDurability(
						(short) (((Player) damen).getItemInHand().getDurability() + Main.config.getInt("getdmg_goldaxe"))); // get axe damage
					}
				}
				if (((Player) damen).getItemInHand().getType() == Material.DIAMOND_AXE) {
					if (((Player) damen).hasPermission("tomahawk.use.diamondaxe")) {
						// Diamond axe: hitdmg_diamondaxe sets the hit damage and getdmg_diamondaxe
						// is added as wear, gated on tomahawk.use.diamondaxe. A getdmg value of 0
						// leaves the axe's durability unchanged.
						e.setDamage(Main.config.getInt("hitdmg_diamondaxe")); // get damage for player melee
						((Player) damen).getItemInHand().setDurability(
						(short) (((Player) damen).getItemInHand().getDurability() + Main.config.getInt("getdmg_diamondaxe"))); // get axe damage
					}
				}
			}
		}
	}
}
