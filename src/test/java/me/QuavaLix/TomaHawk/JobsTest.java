/*
 * Drives the plugin end to end: each test sends console lines through run and then checks the
 * captured console text, the files in plugins/TomaHawk, and Main's static enabled, entityids and
 * durab collections. ServerTestBase clears those collections before each test, so the assertions
 * see only that test's actions.
 */
package me.QuavaLix.TomaHawk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;

/** One test a job of shared/jobs.md, each through the plugin as the stand-in server runs it. */
class JobsTest extends ServerTestBase {
	/**
	 * Player setup for throwing, shared with RulesTest. bob gets tomahawk.use plus the iron-axe
	 * node, joins (which turns throwing on) and gets two iron axes, so a throw leaves one behind.
	 */
	static final String[] THROWER = { "perm bob tomahawk.use", "perm bob tomahawk.use.ironaxe", "join bob", "give bob IRON_AXE 2" };

	@Test
	void enableCopiesTheDefaultsRegistersCommandsAndPrintsTheBanner() throws Exception {
		// The defaults are copied on enable. A thrown iron axe later deals this 6 to a zombie.
		assertTrue(Files.readString(file("config.yml")).contains("dmg_ironaxe: 6"));
		assertTrue(Files.readString(file("messages.yml")).contains("reloaded:"));
		assertTrue(enabled.contains("Version: 1.6.1") && enabled.contains("TomaHawk activated!"));
		assertEquals("[console] TomaHawk configuration reloaded.", run("cmd console threload").trim());
	}

	@Test
	void recipesStackThreeSixOrNineAxesOfOneKind() throws Exception {
		List<String> recipes = run("recipes").lines().toList();
		// Five axe kinds times three stack sizes makes exactly 15, so any other registered recipe
		// breaks this count.
		assertEquals(15, recipes.size());
		for (String axe : new String[] { "WOOD_AXE", "STONE_AXE", "IRON_AXE", "GOLD_AXE", "DIAMOND_AXE" }) {
			assertTrue(recipes.contains("AAA {A=" + axe + "} -> " + axe + " x3"));
			assertTrue(recipes.contains("AAA/AAA {A=" + axe + "} -> " + axe + " x6"));
			assertTrue(recipes.contains("AAA/AAA/AAA {A=" + axe + "} -> " + axe + " x9"));
		}
	}

	@Test
	void tomahawkCommandTogglesThrowing() throws Exception {
		// tomahawk.use alone makes join turn throwing on, so the first toggle reports off.
		assertEquals("[bob] Axe throwing is off.", run("perm bob tomahawk.use", "join bob", "cmd bob tomahawk").trim());
		assertFalse(Main.enabled.contains("bob"));
		assertEquals("[bob] Axe throwing is on.", run("cmd bob tomahawk").trim());
		assertTrue(Main.enabled.contains("bob"));
	}

	@Test
	void reloadCommandReadsEditsFromDisk() throws Exception {
		edit("messages.yml", "TomaHawk configuration reloaded.", "Fresh from disk.");
		assertEquals("[console] Fresh from disk.", run("cmd console threload").trim());
		// edit has already reloaded once; this run shows the edited text is what is loaded. bob
		// holds no node, so he is refused.
		assertEquals("[bob] You don't have permission for that.", run("join bob", "cmd bob threload").trim());
	}

	@Test
	void joinTurnsThrowingOnAndQuitTurnsItOff() throws Exception {
		run("perm bob tomahawk.use", "join bob");
		assertTrue(Main.enabled.contains("bob"));
		run("quit bob");
		assertFalse(Main.enabled.contains("bob"));
	}

	@Test
	void throwingRemovesOneAxeAndTracksTheArrow() throws Exception {
		run(THROWER);
		assertEquals("inv bob [0] IRON_AXE x1 durability 0", run("rightclick bob", "inv bob").trim());
		// Exactly one arrow is tracked, with the value 6. durab keeps the thrown axe's durability,
		// 0.
		assertEquals(List.of(6), List.copyOf(Main.entityids.values()));
		assertTrue(Main.durab.containsValue(0));
	}

	@Test
	void thrownAxeDamagesACreatureAndGivesItsEffects() throws Exception {
		String out = run("perm bob tomahawk.use", "perm bob tomahawk.use.diamondaxe", "join bob", "give bob DIAMOND_AXE", "spawn zombie 3 64 0", "rightclick bob",
				"status zombie");
		// 8 damage from a diamond axe takes the zombie from 20 health to 12. The hit also ends
		// tracking of the arrow.
		assertTrue(out.contains("damage zombie 8.0 health 12.0"), out);
		assertTrue(out.contains("effects [SLOW 100 ticks amplifier 1, POISON 100 ticks amplifier 1]"), out);
		assertTrue(Main.entityids.isEmpty());
	}

	@Test
	void meleeWithAnAxeDealsHitDamageAndWearsTheAxe() throws Exception {
		String out = run("perm bob tomahawk.use.ironaxe", "join bob", "give bob IRON_AXE 1 10", "spawn zombie 1 64 0", "attack bob zombie", "inv bob");
		// bob holds only tomahawk.use.ironaxe, yet the swing is set to 5.0 damage and wears the
		// axe from 10 to 12.
		assertTrue(out.contains("damage zombie 5.0 health 15.0"), out);
		assertTrue(out.contains("IRON_AXE x1 durability 12"), out);
	}

	@Test
	void thrownAxeBreaksAListedBlockAndComesBack() throws Exception {
		String out = run(THROWER) + run("block 4 64 0 18", "rightclick bob", "blockat 4 64 0");
		// The axe returns worn from 0 to 2. The leaves drop at the block's corner, and the block
		// turns to air (id 0).
		assertTrue(out.contains("drop IRON_AXE x1 durability 2 at world 3.5 64.5 0.5"), out);
		assertTrue(out.contains("drop LEAVES x1 durability 0 at world 4.0 64.0 0.0"), out);
		assertTrue(out.contains("block 4 64 0 id 0"), out);
		assertTrue(Main.durab.isEmpty());
		// No player shot this arrow and it is not in entityids, so its hit must leave it alive.
		Arrow skeletons = new Arrow(new LivingEntity("skeleton", new Location(null, 5, 64, 0)));
		Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(skeletons));
		assertFalse(skeletons.isDead());
	}

	@Test
	void regionKeepsBlocksFromThrowersWhoMayNotBuild() throws Exception {
		String out = run(THROWER) + run("region spawn 3 60 -3 8 70 3 alice", "block 4 64 0 18", "rightclick bob", "blockat 4 64 0");
		// alice is the box's only member, so bob is refused and the leaves (id 18) stay.
		assertTrue(out.contains("[bob] You can't break blocks in this region."), out);
		assertTrue(out.contains("block 4 64 0 id 18"), out);
	}

	@Test
	void disableWritesTheFilesBackAndRemovesTheStackingRecipes() throws Exception {
		Files.delete(file("messages.yml"));
		// A recipe the plugin did not add. After stop it must be the only recipe left.
		Bukkit.addRecipe(new ShapedRecipe(new ItemStack(Material.WOOD_AXE)).shape("AA", "A").setIngredient('A', Material.WOOD));
		assertTrue(run("stop").contains("TomaHawk deactivated!"));
		assertTrue(Files.readString(file("messages.yml")).contains("reloaded: TomaHawk configuration reloaded."));
		assertEquals("AA/A {A=WOOD} -> WOOD_AXE x1", run("recipes").trim());
	}
}
