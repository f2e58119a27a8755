// Stand-in for Minecraft's LivingEntity: an entity with health, dead at zero, that can be hurt and swing its arm.
// Its damage posts Forge's LivingDamageEvent before it is applied and NeoForge's LivingDamageEvent.Post after.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.common.NeoForge;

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

	/**
	 * No armor or invulnerable ticks here, and unlike Minecraft it never sets lastHurtByMob.
	 */
	public boolean hurt(DamageSource source, float amount) {
		boolean hurt = isAlive();
		if (hurt) {
			MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, source));
			health = Math.max(0.0F, health - amount);
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Post(this, source));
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
