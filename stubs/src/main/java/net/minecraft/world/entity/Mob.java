// Stand-in for Minecraft's Mob: a living entity with a target, a look control and a navigation that moves it each tick.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	private final LookControl lookControl = new LookControl();
	private final PathNavigation navigation = new PathNavigation(this);
	private LivingEntity target;

	protected Mob(EntityType type, Level level, float health) {
		super(type, level, health);
	}

	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	/**
	 * Navigation only; Minecraft also runs goals and physics.
	 */
	@Override
	public void tick() {
		navigation.tick();
	}
}
