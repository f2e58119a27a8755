/*
 * Mixin that hooks the end of hurt on class_1309. When that call returned true, the entity is a
 * class_1308 and the damage source yields a class_1309 attacker, it alerts nearby eligible mobs
 * within the configured radius.
 */
package com.ixvebex.friendlyornot.fabric1211.mixin;

import com.ixvebex.friendlyornot.FlockAggressionLogic;
import com.ixvebex.friendlyornot.FriendlyOrNotConfig;

import net.minecraft.class_1282;
import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityDamageMixin {
    @Inject(method = "hurt", at = @At("TAIL"))
    private void friendlyOrNot$onHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // At TAIL the return value is already set, so a false result stops here without alerting
        // anyone.
        if (!cir.getReturnValueZ()) {
            return;
        }

        if (!((Object) this instanceof class_1308 damagedMob)) {
            return;
        }

        // Sources whose method_5529 result is not a class_1309, including null, trigger nothing.
        if (source.method_5529() instanceof class_1309 attacker) {
            FlockAggressionLogic.alertNearbyEligibleMobs(damagedMob, attacker, FriendlyOrNotConfig.getAlertRadius());
        }
    }
}
