package com.ixvebex.friendlyornot.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.Main;
import net.minecraft.world.entity.animal.Sheep;

import org.junit.jupiter.api.Test;

class FriendlyOrNotForgeTest {
	/** The mod started as Forge starts it, without particles: FlockAggressionLogic sends none. */
	@Test
	void oneHitTurnsTheFlockOnThePlayer() throws Exception {
		Main.startMod(FriendlyOrNotForge.class.getName());
		Main server = new Main();
		server.play();
		for (Sheep sheep : server.flock) {
			assertEquals(server.player, sheep.getTarget());
			assertTrue(sheep.distanceToSqr(server.player) <= 1.5 * 1.5);
		}
		assertNull(server.farSheep.getTarget());
		assertNull(server.cow.getTarget());
		assertNull(server.zombie.getTarget());
		assertTrue(server.player.getHealth() < 20.0F);
		assertEquals(0, server.level.getParticlesSent());
	}
}
