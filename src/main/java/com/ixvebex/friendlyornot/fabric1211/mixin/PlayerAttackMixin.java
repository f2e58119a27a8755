/*
 * Mixin that hooks the end of attack on class_1657 and alerts eligible mobs near the targeted
 * class_1308 against that player, within the configured radius. Targets of any other type are
 * ignored.
 */
package com.ixvebex.friendlyornot.fabric1211.mixin;

import com.ixvebex.friendlyornot.FlockAggressionLogic;
import com.ixvebex.friendlyornot.FriendlyOrNotConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerAttackMixin {
    @Inject(method = "attack", at = @At("TAIL"))
    private void friendlyOrNot$onAttack(class_1297 target, CallbackInfo ci) {
        // The pattern check binds the mixin instance as class_1657, so it can be passed as the
        // attacker.
        if ((Object) this instanceof class_1657 attacker) {
            if (!(target instanceof class_1308 damagedMob)) {
                return;
            }

            // This void hook has no result to check, so alerts go out whenever attack returns.
            FlockAggressionLogic.alertNearbyEligibleMobs(damagedMob, attacker, FriendlyOrNotConfig.getAlertRadius());
        }
    }
}
