/*
 * Starts the mod by constructing FriendlyOrNotForge, as Forge does, then runs Main's scenario of
 * one hit on a flock sheep and 200 ticks, expecting the flock to chase and hurt the player with no
 * particles counted.
 */
package com.ixvebex.friendlyornot.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class FriendlyOrNotForgeTest {
	/** The mod started as Forge starts it, without particles: FlockAggressionLogic sends none. */
	@Test
	void oneHitTurnsTheFlockOnThePlayer() throws Exception {
		Main.startMod(FriendlyOrNotForge.class.getName());
		Main server = new Main();
		server.play();
		assertEquals(server.flock, server.mobs.stream().filter(mob -> mob.getTarget() == server.player).toList());
		assertTrue(server.flock.stream().allMatch(sheep -> sheep.distanceToSqr(server.player) <= 1.5 * 1.5));
		assertTrue(server.player.getHealth() < 20.0F);
		assertEquals(0, server.level.getParticlesSent());
	}
}
