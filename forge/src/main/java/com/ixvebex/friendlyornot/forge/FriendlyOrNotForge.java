/*
 * Connects shared flock-aggression logic to Forge: the constructor loads config, runs common
 * setup, then registers handlers that pass mob damage and mob ticks to FlockAggressionLogic.
 */
package com.ixvebex.friendlyornot.forge;

import com.ixvebex.friendlyornot.FlockAggressionLogic;
import com.ixvebex.friendlyornot.FriendlyOrNotCommon;
import com.ixvebex.friendlyornot.FriendlyOrNotConfig;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod("friendlyornot")
public final class FriendlyOrNotForge {
    public FriendlyOrNotForge() {
        // Loaded before the listeners are registered, so any event reading the alert radius sees
        // the loaded config.
        FriendlyOrNotConfig.load(FMLPaths.CONFIGDIR.get());
        FriendlyOrNotCommon.init();
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);
    }

    private void onLivingDamage(LivingDamageEvent event) {
        // Damage without a living source entity, or dealt to a non-mob, triggers no alert.
        if (event.getEntity() instanceof Mob damagedMob && event.getSource().getEntity() instanceof LivingEntity attacker) {
            FlockAggressionLogic.alertNearbyEligibleMobs(damagedMob, attacker, FriendlyOrNotConfig.getAlertRadius());
        }
    }

    private void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Fires each tick for every living entity; only mobs are forwarded.
        if (event.getEntity() instanceof Mob mob) {
            FlockAggressionLogic.tickMob(mob);
        }
    }
}
