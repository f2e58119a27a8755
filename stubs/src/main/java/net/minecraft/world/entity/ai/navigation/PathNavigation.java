// Stand-in for Minecraft's PathNavigation: each tick moves the mob in a straight line toward the entity it was sent to,
// faster for a higher speed, and stops about a block short of it.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
	private static final double BLOCKS_PER_TICK_AT_SPEED_ONE = 0.25;
	private static final double STOP_DISTANCE = 1.0;

	private final Mob mob;
	private Entity target;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean moveTo(Entity entity, double speed) {
		this.target = entity;
		this.speed = speed;
		// Always true; Minecraft's is false when no path is found.
		return true;
	}

	public void tick() {
		if (target == null) {
			return;
		}
		double dx = target.getX() - mob.getX();
		double dy = target.getY() - mob.getY();
		double dz = target.getZ() - mob.getZ();
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double step = Math.min(speed * BLOCKS_PER_TICK_AT_SPEED_ONE, distance - STOP_DISTANCE);
		if (step <= 0.0) {
			target = null;
			return;
		}
		mob.setPos(mob.getX() + dx / distance * step, mob.getY() + dy / distance * step, mob.getZ() + dz / distance * step);
	}
}
