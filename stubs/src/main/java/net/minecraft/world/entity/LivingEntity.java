// Stand-in for Minecraft's LivingEntity: an entity with health, dead at zero, that can be hurt and swing its arm.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private float health;
	private LivingEntity lastHurtByMob;
	private InteractionHand swingingArm;

	protected LivingEntity(EntityType type, Level level, float health) {
		super(type, level);
		this.health = health;
	}

	public float getHealth() {
		return health;
	}

	@Override
	public boolean isAlive() {
		return health > 0.0F;
	}

	public boolean hurt(DamageSource source, float amount) {
		boolean hurt = isAlive();
		if (hurt) {
			health = Math.max(0.0F, health - amount);
		}
		return hurt;
	}

	public void setLastHurtByMob(LivingEntity mob) {
		lastHurtByMob = mob;
	}

	public InteractionHand getUsedItemHand() {
		return InteractionHand.MAIN_HAND;
	}

	public void swing(InteractionHand hand) {
		swingingArm = hand;
	}

	public void swingForAttack(InteractionHand hand) {
		swing(hand);
	}
}
