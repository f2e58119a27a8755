/*
 * After a living entity's damage handling, passes a mob that was actually hurt by a living
 * attacker to the flock logic, which alerts nearby eligible mobs within the configured radius.
 */
package com.ixvebex.friendlyornot.fabric263.mixin;

import com.ixvebex.friendlyornot.FriendlyOrNotConfig;
import com.ixvebex.friendlyornot.fabric263.FlockAggressionLogic263;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityDamageMixin {
    /**
     * With require = 0, Mixin tolerates neither method name matching instead of failing the mixin.
     */
    @Inject(method = {"damage", "hurt"}, at = @At("TAIL"), require = 0)
    private void friendlyOrNot$onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // At TAIL the return value says whether the hit landed; rejected hits alert no one.
        if (!cir.getReturnValueZ()) {
            return;
        }
        if (!((Object) this instanceof Mob damagedMob)) {
            return;
        }

        // A null source entity, as from environmental damage, fails this check and exits.
        if (!(source.getEntity() instanceof LivingEntity attacker)) {
            return;
        }

        FlockAggressionLogic263.alertNearbyEligibleMobs(damagedMob, attacker, FriendlyOrNotConfig.getAlertRadius());
    }
}
