// Stand-in for Minecraft's ServerLevel: finds entities by UUID and counts the particles sent.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private int particlesSent;

	public Entity getEntity(UUID uuid) {
		return entities.stream().filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null);
	}

	public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		// Returns the count, whereas Minecraft returns how many players it was sent to.
		particlesSent += count;
		return count;
	}

	public int getParticlesSent() {
		return particlesSent;
	}
}
