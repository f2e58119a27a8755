/*
 * Runs the Fabric build end to end on the stub server: play writes the config, starts the mod from
 * the fabric.mod.json entrypoints and runs Main's scenario of one hit and 200 ticks.
 */
package com.ixvebex.friendlyornot.fabric263;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Wolf;

import org.junit.jupiter.api.Test;

/** Runs with the launcher agent, as the mod runs under Fabric. */
class FriendlyOrNotFabric263Test {
	private static Main play(String config) throws Exception {
		// This is a relative folder in the working directory, the one Main.configDir and so
		// FabricLoader.getConfigDir resolve.
		Files.writeString(Files.createDirectories(Path.of("config")).resolve("friendlyornot.json"), config);
		Main.startMod();
		Main server = new Main();
		server.play();
		return server;
	}

	@Test
	void oneHitTurnsTheFlockOnThePlayer() throws Exception {
		Main server = play("{}");
		// List equality means that exactly the three flock sheep target the player, in the order
		// that mobs lists them.
		assertEquals(server.flock, server.mobs.stream().filter(mob -> mob.getTarget() == server.player).toList());
		assertTrue(server.flock.stream().allMatch(sheep -> sheep.distanceToSqr(server.player) <= 1.5 * 1.5));
		assertTrue(server.player.getHealth() < 20.0F);
		assertTrue(server.level.getParticlesSent() > 0);
	}

	@Test
	void anAngerParticleOfNoneSendsNone() throws Exception {
		assertEquals(0, play("{\"anger_particle\": \"NONE\"}").level.getParticlesSent());
	}

	@Test
	void aWolfThatBitesAnotherDoesNotTurnOnItself() {
		ServerLevel level = new ServerLevel();
		Wolf biter = new Wolf(level);
		Wolf bitten = new Wolf(level);
		level.addFreshEntity(biter);
		level.addFreshEntity(bitten);
		// Both wolves stay at the origin, so the biter is a same-kind mob in range and must still
		// be left out.
		FlockAggressionLogic263.alertNearbyEligibleMobs(bitten, biter, 16.0);
		assertEquals(biter, bitten.getTarget());
		assertNull(biter.getTarget());
	}
}
