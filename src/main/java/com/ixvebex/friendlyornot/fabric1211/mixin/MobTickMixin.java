/*
 * Mixin that runs FlockAggressionLogic.tickMob at the end of every class_1308 tick, giving the
 * shared logic a per-tick hook for each mob.
 */
package com.ixvebex.friendlyornot.fabric1211.mixin;

import com.ixvebex.friendlyornot.FlockAggressionLogic;

import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobTickMixin {
    @Inject(method = "tick", at = @At("TAIL"))
    private void friendlyOrNot$onTick(CallbackInfo ci) {
        // The cast through Object treats the mixin instance as its target type.
        FlockAggressionLogic.tickMob((class_1308)(Object)this);
    }
}
