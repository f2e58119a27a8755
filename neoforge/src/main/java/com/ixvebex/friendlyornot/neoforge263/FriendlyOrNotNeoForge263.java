/*
 * Mod entry point that loads the config from the game's config directory, runs the shared
 * initialisation, then subscribes two handlers on the NeoForge event bus. Post-damage events start
 * a flock alert when a mob is hurt by a living entity, and post-tick events advance each mob's
 * aggression.
 */
package com.ixvebex.friendlyornot.neoforge263;

import com.ixvebex.friendlyornot.FriendlyOrNotCommon;
import com.ixvebex.friendlyornot.FriendlyOrNotConfig;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@Mod("friendlyornot")
public final class FriendlyOrNotNeoForge263 {
    public FriendlyOrNotNeoForge263() {
        FriendlyOrNotConfig.load(FMLPaths.CONFIGDIR.get());
        FriendlyOrNotCommon.init();

        NeoForge.EVENT_BUS.addListener(this::onLivingDamage);
        NeoForge.EVENT_BUS.addListener(this::onEntityTick);
    }

    private void onLivingDamage(LivingDamageEvent.Post event) {
        if (!(event.getEntity() instanceof Mob damagedMob)) return;
        // getEntity gives the responsible entity, so an arrow hit blames its shooter;
        // environmental damage with no living source is ignored.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        FlockAggressionLogic263.alertNearbyEligibleMobs(damagedMob, attacker, FriendlyOrNotConfig.getAlertRadius());
    }

    /**
     * Fires for every entity each tick; non-mobs are filtered here before reaching the aggression
     * map lookup.
     */
    private void onEntityTick(EntityTickEvent.Post event) {
        if (event.getEntity() instanceof Mob mob) {
            FlockAggressionLogic263.tickMob(mob);
        }
    }
}
