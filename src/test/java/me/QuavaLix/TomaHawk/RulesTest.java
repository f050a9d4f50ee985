/*
 * Covers the branches behind JobsTest's behaviours. These are which permission nodes allow
 * toggling, joining and throwing, and when a throw is refused. They also include how creature and
 * block hits change with settings edited on disk, and that files already in the data folder
 * survive a restart.
 */
package me.QuavaLix.TomaHawk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The rules and branches the jobs rest on. */
class RulesTest extends ServerTestBase {

	@Test
	void permissionsForTogglingJoiningAndThrowing() throws Exception {
		// Here only an op holds every node; everyone else matches exact nodes. ann holds
		// tomahawk.*, olly is op, and nina has nothing.
		run("perm ann tomahawk.*", "op olly", "join ann", "join olly", "join nina");
		// Join did not enable ann, so her toggle reports on. olly was enabled as op, so his toggle
		// turns throwing off.
		assertEquals("[ann] Axe throwing is on.", run("cmd ann tomahawk").trim());
		assertEquals("[olly] Axe throwing is off.", run("cmd olly tomahawk").trim());
		assertEquals("", run("cmd nina tomahawk"));
		assertFalse(Main.enabled.contains("nina"));
		run("perm wild tomahawk.use.*", "join wild");
		// tomahawk.use.* alone is enough for join to turn throwing on.
		assertTrue(Main.enabled.contains("wild"));
		// tomahawk.use lets a player throw only the axes named for them.
		String out = run("perm bob tomahawk.use", "join bob", "give bob GOLD_AXE", "rightclick bob", "inv bob");
		assertEquals("[bob] You don't have permission for that.\ninv bob [0] GOLD_AXE x1 durability 0", out.trim());
		// wild's gold axe and the re-enabled olly's stone axe are both thrown, leaving their
		// inventories empty.
		assertEquals("inv wild", run("give wild GOLD_AXE", "rightclick wild", "inv wild").trim());
		run("cmd olly tomahawk", "give olly STONE_AXE");
		assertEquals("inv olly", run("rightclick olly", "inv olly").trim());
	}

	@Test
	void throwsRefusedOnUsableBlocksInDisabledWorldsAndForSpecialAxes() throws Exception {
		run(JobsTest.THROWER);
		// Clicking a chest (id 54) throws nothing. Dirt (id 3) does not block the throw.
		assertEquals("inv bob [0] IRON_AXE x2 durability 0", run("block 0 63 0 54", "rightclick bob 0 63 0", "inv bob").trim());
		assertEquals("inv bob [0] IRON_AXE x1 durability 0", run("block 1 63 0 3", "rightclick bob 1 63 0", "inv bob").trim());
		assertEquals("[bob] Throwing axes is disabled in this world.", run("tp bob world_nether 0 64 0 1 0 0", "rightclick bob").trim());
		run("tp bob world 0 64 0 1 0 0");
		assertEquals("[bob] Enchanted or renamed axes can't be thrown.", run("give bob IRON_AXE 1 0 enchanted", "rightclick bob").trim());
		assertEquals("[bob] Enchanted or renamed axes can't be thrown.", run("give bob IRON_AXE 1 0 named", "rightclick bob").trim());
		// Only the dirt throw is tracked; no refused throw added to entityids.
		assertEquals(1, Main.entityids.size());
	}

	@Test
	void creatureHitWithoutEffectsWhenTheyAreOff() throws Exception {
		// With effects off, the iron axe still takes the zombie from 20 to 14 health.
		edit("config.yml", "pe_enabled: true", "pe_enabled: false");
		String out = run(JobsTest.THROWER) + run("spawn zombie 3 64 0", "rightclick bob", "status zombie");
		assertTrue(out.contains("damage zombie 6.0 health 14.0"), out);
		assertTrue(out.contains("effects []"), out);
		assertTrue(Main.entityids.isEmpty());
	}

	@Test
	void meleeWithoutTheAxePermissionKeepsDamageAndWear() throws Exception {
		// tomahawk.use.* is not tomahawk.use.ironaxe, so the swing keeps its 1.0 damage and the
		// axe keeps durability 10.
		String out = run("perm bob tomahawk.use.*", "join bob", "give bob IRON_AXE 1 10", "spawn zombie 1 64 0", "attack bob zombie", "inv bob");
		assertTrue(out.contains("damage zombie 1.0 health 19.0"), out);
		assertTrue(out.contains("IRON_AXE x1 durability 10"), out);
	}

	@Test
	void blockHitsReplaceBreakOrLeaveTheBlock() throws Exception {
		run(JobsTest.THROWER);
		// One axe for each of the three throws below.
		run("give bob IRON_AXE 3");
		String out = run("block 4 64 0 1", "rightclick bob", "blockat 4 64 0");
		// Stone becomes cobblestone (id 4) without dropping stone.
		assertTrue(out.contains("block 4 64 0 id 4") && !out.contains("drop STONE"), out);
		out = run("block 4 64 0 3", "rightclick bob", "blockat 4 64 0");
		// Dirt stays, and the axe falls back as an item.
		assertTrue(out.contains("drop IRON_AXE") && out.contains("block 4 64 0 id 3"), out);
		edit("config.yml", "bb_drop: true", "bb_drop: false");
		out = run("block 4 64 0 20", "rightclick bob", "blockat 4 64 0");
		// With bb_drop off, glass still breaks to air but drops nothing.
		assertTrue(out.contains("block 4 64 0 id 0") && !out.contains("drop GLASS"), out);
	}

	@Test
	void axeWornToItsLimitIsLost() throws Exception {
		// A throw wore an iron axe by 2 in JobsTest. From 30 this gold axe never comes back,
		// though the leaves still break and drop.
		String out = run("perm bob tomahawk.use", "perm bob tomahawk.use.goldaxe", "join bob", "give bob GOLD_AXE 1 30", "block 4 64 0 18", "rightclick bob", "blockat 4 64 0");
		assertFalse(out.contains("drop GOLD_AXE"), out);
		assertTrue(out.contains("drop LEAVES") && out.contains("block 4 64 0 id 0"), out);
	}

	@Test
	void regionRulesFollowMembershipAndSettings() throws Exception {
		run(JobsTest.THROWER);
		// bob is a member of spawn only. vault has no members and spans z 5 to 9, so it holds the
		// stone at 4 64 6.
		run("give bob IRON_AXE 4", "region spawn 3 60 -3 8 70 3 bob", "region vault 3 60 5 8 70 9", "tp bob world 0 64 6 1 0 0");
		String out = run("block 4 64 6 1", "rightclick bob", "blockat 4 64 6");
		assertTrue(out.contains("[bob] You can't break blocks in this region.") && out.contains("block 4 64 6 id 1"), out);
		edit("config.yml", "enable_wgmessage: true", "enable_wgmessage: false");
		out = run("rightclick bob", "blockat 4 64 6");
		assertFalse(out.contains("[bob]"), out);
		assertTrue(out.contains("block 4 64 6 id 1"), out);
		out = run("tp bob world 0 64 0 1 0 0", "block 4 64 0 18", "rightclick bob", "blockat 4 64 0");
		assertTrue(out.contains("block 4 64 0 id 0"), out);
		edit("config.yml", "enable_wg: true", "enable_wg: false");
		out = run("tp bob world 0 64 6 1 0 0", "rightclick bob", "blockat 4 64 6");
		// With enable_wg off, regions are ignored and the vault stone turns to cobblestone.
		assertTrue(out.contains("block 4 64 6 id 4"), out);
	}

	@Test
	void filesAlreadyInTheDataFolderAreKept() throws Exception {
		run("stop");
		// The file is written while the server is stopped; start must keep it rather than copy the
		// default over it.
		Files.writeString(file("messages.yml"), "reloaded: Kept.\n");
		start();
		assertEquals("[console] Kept.", run("cmd console threload").trim());
		Files.writeString(file("config.yml"), "enable_wg: [true\n");
		run("cmd console threload", "stop");
		// A config that does not parse survives both reload and stop unchanged on disk.
		assertEquals("enable_wg: [true\n", Files.readString(file("config.yml")));
	}
}
