/*
 * Spawns one angry-villager particle just above a mob's bounding box on the server unless the
 * configured anger particle is NONE; callers space calls with EMISSION_INTERVAL_TICKS.
 */
package com.ixvebex.friendlyornot;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

public final class AngerParticleEffects {
	public static final int EMISSION_INTERVAL_TICKS = 10;

	private AngerParticleEffects() {

	}

	public static void emit(ServerLevel level, Mob mob) {
		if (FriendlyOrNotConfig.getAngerParticle() == FriendlyOrNotConfig.AngerParticle.NONE) {
			return;
		}

		level.sendParticles(
				ParticleTypes.ANGRY_VILLAGER,
				mob.getX(),
				mob.getY() + mob.getBbHeight() + 0.35,
				mob.getZ(),
				1,
				0.15,
				0.10,
				0.15,
				0.0
		);
	}
}
