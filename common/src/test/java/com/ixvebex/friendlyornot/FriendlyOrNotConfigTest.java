/*
 * Tests FriendlyOrNotConfig.load on a temporary folder: a missing friendlyornot.json gets the
 * defaults written, each key is read and kept within its bounds, the file is rewritten in
 * normalized form, and a file whose values cannot be read is left untouched. configure also serves
 * FlockAggressionLogicTest, building every config from DEFAULTS plus the given keys.
 */
package com.ixvebex.friendlyornot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FriendlyOrNotConfigTest {
	/**
	 * Single quotes work because JsonParser.parseString reads leniently; the absent-file test
	 * requires these values to equal what load writes, key for key.
	 */
	static final String DEFAULTS = "{'alert_radius': 16.0, 'aggression_duration_seconds': 30, 'attack_cooldown_ticks': 20,"
			+ " 'contact_damage': 2.0, 'move_speed': 1.2, 'enable_for_passive_mobs': true, 'enable_for_neutral_mobs': true,"
			+ " 'alert_all_nearby_eligible_mobs': false, 'anger_particle': 'ANGRY_VILLAGER', 'mob_blacklist': []}";

	@TempDir
	Path dir;

	/** Loads the defaults with the given keys changed, so that no test depends on what an earlier one loaded. */
	static void configure(Path dir, String changes) throws IOException {
		JsonObject root = JsonParser.parseString(DEFAULTS).getAsJsonObject();
		JsonParser.parseString(changes).getAsJsonObject().entrySet().forEach(entry -> root.add(entry.getKey(), entry.getValue()));
		// toString writes strict JSON with double quotes, whatever quoting the input used.
		Files.writeString(dir.resolve("friendlyornot.json"), root.toString());
		FriendlyOrNotConfig.load(dir);
	}

	private JsonObject written() throws IOException {
		return JsonParser.parseString(Files.readString(dir.resolve("friendlyornot.json"))).getAsJsonObject();
	}

	@Test
	void writesTheDefaultsWhenTheFileIsAbsent(@TempDir Path empty) throws IOException {
		configure(dir, "{}");
		FriendlyOrNotConfig.load(empty);
		// Parsed trees are compared, so spacing and key order in the written file do not matter.
		assertEquals(JsonParser.parseString(DEFAULTS), JsonParser.parseString(Files.readString(empty.resolve("friendlyornot.json"))));
	}

	@Test
	void readsEveryKeyAndKeepsTheBounds() throws IOException {
		configure(dir, "{'alert_radius': 8.5, 'aggression_duration_seconds': 3, 'attack_cooldown_ticks': 7, 'contact_damage': 4.5,"
				+ " 'move_speed': 0.8, 'enable_for_passive_mobs': false, 'enable_for_neutral_mobs': false,"
				+ " 'alert_all_nearby_eligible_mobs': true, 'anger_particle': ' none ', 'mob_blacklist': [' minecraft:cow ', '', '  ']}");
		assertEquals(8.5, FriendlyOrNotConfig.getAlertRadius());
		// Durations are set in seconds and come back in ticks at 20 per second, so 3 gives 60.
		assertEquals(60, FriendlyOrNotConfig.getAggressionDurationTicks());
		assertEquals(7, FriendlyOrNotConfig.getAttackCooldownTicks());
		assertEquals(4.5F, FriendlyOrNotConfig.getContactDamage());
		assertEquals(0.8, FriendlyOrNotConfig.getMoveSpeed());
		assertFalse(FriendlyOrNotConfig.isEnableForPassiveMobs());
		assertFalse(FriendlyOrNotConfig.isEnableForNeutralMobs());
		assertTrue(FriendlyOrNotConfig.isAlertAllNearbyEligibleMobs());
		// The value ' none ' still matches NONE once trimmed, lower case and all.
		assertEquals(FriendlyOrNotConfig.AngerParticle.NONE, FriendlyOrNotConfig.getAngerParticle());
		ServerLevel level = new ServerLevel();
		assertTrue(FriendlyOrNotConfig.isMobBlacklisted(new Cow(level)));
		assertFalse(FriendlyOrNotConfig.isMobBlacklisted(new Sheep(level)));
		// The rewritten file keeps the trimmed cow id and drops the two blank entries.
		assertEquals(JsonParser.parseString("['minecraft:cow']"), written().get("mob_blacklist"));

		// Out-of-range values are clamped: a duration of 0 seconds becomes 20 ticks, a cooldown of
		// -5 becomes 1 tick, and negative damage and speed become 0.
		configure(dir, "{'aggression_duration_seconds': 0, 'attack_cooldown_ticks': -5, 'contact_damage': -1, 'move_speed': -2}");
		assertEquals(20, FriendlyOrNotConfig.getAggressionDurationTicks());
		assertEquals(1, FriendlyOrNotConfig.getAttackCooldownTicks());
		assertEquals(0.0F, FriendlyOrNotConfig.getContactDamage());
		assertEquals(0.0, FriendlyOrNotConfig.getMoveSpeed());
	}

	@Test
	void anUnknownOrNonStringAngerParticleFallsBackToAngryVillager() throws IOException {
		for (String value : new String[] { "'sparkles'", "5" }) {
			// Loading NONE first makes the fallback visible, since a leftover ANGRY_VILLAGER would
			// pass without any fallback.
			configure(dir, "{'anger_particle': 'NONE'}");
			configure(dir, "{'anger_particle': " + value + "}");
			assertEquals(FriendlyOrNotConfig.AngerParticle.ANGRY_VILLAGER, FriendlyOrNotConfig.getAngerParticle(), value);
			assertEquals("ANGRY_VILLAGER", written().get("anger_particle").getAsString());
		}
	}

	@Test
	void aFileThatCannotBeReadIsLeftAsItIs() throws IOException {
		// A radius given as a string cannot be read as a number, and load must then leave the file
		// exactly as it was rather than rewrite it.
		String broken = "{\"contact_damage\": 0.5, \"alert_radius\": \"far\"}";
		Files.writeString(dir.resolve("friendlyornot.json"), broken);
		FriendlyOrNotConfig.load(dir);
		assertEquals(broken, Files.readString(dir.resolve("friendlyornot.json")));
	}
}
