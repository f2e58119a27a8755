/*
 * Makes passive and neutral mobs turn on whoever hurts one of them, and drives that pursuit from
 * per-tick calls. alertNearbyEligibleMobs writes an aggression entry, keyed by mob UUID, into a
 * static concurrent map for each eligible mob near the victim. tickMob reads that entry every tick
 * to steer the mob at the attacker, emit anger particles and deal contact damage on a cooldown. It
 * drops the entry once it expires, the mob dies, or the attacker can't be found alive.
 */
package com.ixvebex.friendlyornot.neoforge263;

import com.ixvebex.friendlyornot.AngerParticleEffects;
import com.ixvebex.friendlyornot.FriendlyOrNotConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.phys.AABB;

public final class FlockAggressionLogic263 {
    private static final Map<UUID, AggressionState> AGGRESSION = new ConcurrentHashMap<>();
    /**
     * Squared contact range, so a hit lands within 1.5 blocks (1.5 × 1.5 = 2.25).
     */
    private static final double ATTACK_DISTANCE_SQR = 2.25d;

    private FlockAggressionLogic263() {}

    public static void alertNearbyEligibleMobs(Mob damagedMob, LivingEntity attacker, double radius) {
        if (damagedMob.level().isClientSide()) return;
        if (!isEnabledForMob(damagedMob)) return;

        final long now = damagedMob.level().getGameTime();
        AABB searchBox = damagedMob.getBoundingBox().inflate(radius);

        for (Mob nearby : damagedMob.level().getEntitiesOfClass(Mob.class, searchBox)) {
            // With the alert-all option off, only mobs of the victim's own type join in: a hurt
            // cow rallies cows but not sheep.
            if (!FriendlyOrNotConfig.isAlertAllNearbyEligibleMobs() && nearby.getType() != damagedMob.getType()) continue;
            if (nearby == attacker || !isEnabledForMob(nearby) || nearby.isAlliedTo(attacker)) continue;
            nearby.setTarget(attacker);
            nearby.setLastHurtByMob(attacker);
            // put replaces any earlier entry, so a fresh hit restarts the timer and makes the next
            // attack and particle burst due at once.
            AGGRESSION.put(nearby.getUUID(), new AggressionState(attacker.getUUID(), now + FriendlyOrNotConfig.getAggressionDurationTicks(), now));
        }

        // The victim is inside its own search box, so the loop may already have tagged it; this
        // writes the same state for it again.
        if (!damagedMob.isAlliedTo(attacker)) {
            damagedMob.setTarget(attacker);
            damagedMob.setLastHurtByMob(attacker);
            AGGRESSION.put(damagedMob.getUUID(), new AggressionState(attacker.getUUID(), now + FriendlyOrNotConfig.getAggressionDurationTicks(), now));
        }
    }

    public static void tickMob(Mob mob) {
        if (mob.level().isClientSide() || !isEnabledForMob(mob)) return;
        AggressionState state = AGGRESSION.get(mob.getUUID());
        if (state == null) return;

        long now = mob.level().getGameTime();
        // Strict comparison keeps the mob acting on the expiry tick itself: hit at tick 100 with a
        // duration of 200, it acts through tick 300 and is cleared at 301.
        if (now > state.expiresAtTick || !mob.isAlive()) {
            AGGRESSION.remove(mob.getUUID());
            return;
        }

        if (mob.level() instanceof ServerLevel serverLevel) {
            // Lookup covers only this level, so an attacker who changed dimension or unloaded ends
            // the pursuit.
            Entity targetEntity = serverLevel.getEntity(state.attackerUuid);
            if (!(targetEntity instanceof LivingEntity target) || !target.isAlive()) {
                AGGRESSION.remove(mob.getUUID());
                return;
            }

            mob.setTarget(target);
            mob.getLookControl().setLookAt(target, 30.0f, 30.0f);
            mob.getNavigation().moveTo(target, FriendlyOrNotConfig.getMoveSpeed());

            if (now >= state.nextParticleTick) {
                state.nextParticleTick = now + AngerParticleEffects.EMISSION_INTERVAL_TICKS;
                AngerParticleEffects.emit(serverLevel, mob);
            }

            // Both range and cooldown must pass; since nextAttackTick starts at the alert tick,
            // the first hit can land as soon as contact is made.
            if (mob.distanceToSqr(target) <= ATTACK_DISTANCE_SQR && now >= state.nextAttackTick) {
                target.hurt(mob.damageSources().mobAttack(mob), FriendlyOrNotConfig.getContactDamage());
                mob.swingForAttack(mob.getUsedItemHand());
                state.nextAttackTick = now + FriendlyOrNotConfig.getAttackCooldownTicks();
            }
        }
    }

    private static boolean isEnabledForMob(Mob mob) {
        if (FriendlyOrNotConfig.isMobBlacklisted(mob)) return false;
        // Enemy is checked before NeutralMob, so a mob that is both is never eligible, and the
        // blacklist overrides every other rule.
        if (mob instanceof Enemy) return false;
        if (mob instanceof NeutralMob) return FriendlyOrNotConfig.isEnableForNeutralMobs();
        return FriendlyOrNotConfig.isEnableForPassiveMobs();
    }

    /**
     * Only tickMob updates the two mutable fields, in place, inside the map entry.
     */
    private static final class AggressionState {
        private final UUID attackerUuid;
        private final long expiresAtTick;
        private long nextAttackTick;
        private long nextParticleTick;

        private AggressionState(UUID attackerUuid, long expiresAtTick, long now) {
            this.attackerUuid = attackerUuid;
            this.expiresAtTick = expiresAtTick;
            this.nextAttackTick = now;
            this.nextParticleTick = now;
        }
    }
}
