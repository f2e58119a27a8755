package com.ixvebex.friendlyornot.neoforge263;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.Main;
import net.minecraft.world.entity.animal.Sheep;

import org.junit.jupiter.api.Test;

class FriendlyOrNotNeoForge263Test {
	/** The mod started as NeoForge starts it, with anger particles. */
	@Test
	void oneHitTurnsTheFlockOnThePlayer() throws Exception {
		Main.startMod(FriendlyOrNotNeoForge263.class.getName());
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
		assertTrue(server.level.getParticlesSent() > 0);
	}
}
