/*
 * Calls tickMob at the end of each Mob tick, after the mob's own AI, so the forced target and
 * movement are applied last on that tick.
 */
package com.ixvebex.friendlyornot.fabric.mixin;

import com.ixvebex.friendlyornot.FlockAggressionLogic;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class MobTickMixin {
    @Inject(method = "tick", at = @At("TAIL"))
    private void friendlyOrNot$onTick(CallbackInfo ci) {
        FlockAggressionLogic.tickMob((Mob) (Object) this);
    }
}
