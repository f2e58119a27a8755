// Stand-in for Forge's LivingDamageEvent: a living entity is about to take damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * No amount and not cancellable, unlike Forge's.
 */
public class LivingDamageEvent extends LivingEvent {
	private final DamageSource source;

	public LivingDamageEvent(LivingEntity entity, DamageSource source) {
		super(entity);
		this.source = source;
	}

	public DamageSource getSource() {
		return source;
	}
}
