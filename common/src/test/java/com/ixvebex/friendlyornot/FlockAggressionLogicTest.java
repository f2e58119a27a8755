/*
 * Tests FlockAggressionLogic on the stub world: each test loads a config through
 * FriendlyOrNotConfigTest.configure, spawns mobs around a player at the origin, calls
 * alertNearbyEligibleMobs as the player's hit would, and checks which mobs now target the player.
 * The config is static and shared, so each test loads its own before it spawns anything. Chasing
 * and expiry are driven through tick, which runs the level before tickMob for each mob.
 */
package com.ixvebex.friendlyornot;

import static com.ixvebex.friendlyornot.FriendlyOrNotConfigTest.configure;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlockAggressionLogicTest {
	@TempDir
	Path dir;

	/**
	 * JUnit builds a new instance for each test, so each test gets its own level and player.
	 */
	private final ServerLevel level = new ServerLevel();
	private final Player player = spawn(new Player(level), 0, 0);

	private <T extends Entity> T spawn(T entity, double x, double z) {
		entity.setPos(x, 0, z);
		level.addFreshEntity(entity);
		return entity;
	}

	private void hit(Mob mob) {
		FlockAggressionLogic.alertNearbyEligibleMobs(mob, player, FriendlyOrNotConfig.getAlertRadius());
	}

	/** A game tick as the loaders run it: the level ticks its entities, then the mod ticks each mob. */
	private void tick(Mob... mobs) {
		level.tick();
		for (Mob mob : mobs) {
			FlockAggressionLogic.tickMob(mob);
		}
	}

	@Test
	void alertsOnlyTheSameKindUnlessAllNearbyEligibleMobsAreAlerted() throws IOException {
		configure(dir, "{}");
		Sheep sheep = spawn(new Sheep(level), 3, 0);
		Sheep flockmate = spawn(new Sheep(level), 5, 4);
		// At 40 blocks from the player and 37 from the hit sheep, it is out of the default radius
		// of 16 whichever of the two the radius is measured from.
		Sheep farSheep = spawn(new Sheep(level), 40, 0);
		Cow cow = spawn(new Cow(level), 4, -3);
		hit(sheep);
		assertEquals(player, sheep.getTarget());
		assertEquals(player, flockmate.getTarget());
		assertNull(farSheep.getTarget());
		assertNull(cow.getTarget());

		// This is a fresh load with the alert-all switch on, so hitting the same sheep again also
		// turns the cow, a different kind, while range still excludes the far sheep.
		configure(dir, "{'alert_all_nearby_eligible_mobs': true}");
		hit(sheep);
		assertEquals(player, cow.getTarget());
		assertNull(farSheep.getTarget());
	}

	@Test
	void leavesEnemiesBlacklistedMobsAndAlliesOfTheAttackerAlone() throws IOException {
		configure(dir, "{'alert_all_nearby_eligible_mobs': true, 'mob_blacklist': ['minecraft:cow']}");
		Sheep sheep = spawn(new Sheep(level), 3, 0);
		Sheep ally = spawn(new Sheep(level), 4, 2);
		Zombie zombie = spawn(new Zombie(level), 2, 3);
		Cow cow = spawn(new Cow(level), 5, -1);
		player.setTeam("farm");
		ally.setTeam("farm");
		// The hit mob itself is blacklisted, so nothing is alerted, not even the sheep about two
		// blocks away.
		hit(cow);
		assertNull(sheep.getTarget());
		hit(sheep);
		assertEquals(player, sheep.getTarget());
		// The ally shares the player's team, so isAlliedTo keeps it out; the zombie and the
		// blacklisted cow stay untargeted under alert-all too.
		assertNull(ally.getTarget());
		assertNull(zombie.getTarget());
		assertNull(cow.getTarget());
	}

	@Test
	void theNeutralAndPassiveSwitchesTurnTheirMobsOff() throws IOException {
		configure(dir, "{'enable_for_neutral_mobs': false}");
		Wolf wolf = spawn(new Wolf(level), 3, 0);
		Sheep sheep = spawn(new Sheep(level), -3, 0);
		hit(wolf);
		assertNull(wolf.getTarget());
		hit(sheep);
		assertEquals(player, sheep.getTarget());

		// configure starts again from the defaults, so this load turns neutral mobs back on while
		// it turns passive mobs off.
		configure(dir, "{'enable_for_passive_mobs': false}");
		Sheep lamb = spawn(new Sheep(level), 30, 0);
		// A radius of 1 around a sheep 27 or more blocks from every other entity limits the check
		// to the lamb alone.
		FlockAggressionLogic.alertNearbyEligibleMobs(lamb, player, 1.0);
		assertNull(lamb.getTarget());
		hit(wolf);
		assertEquals(player, wolf.getTarget());
	}

	@Test
	void anAlertedMobReachesTheAttackerAndHurtsItNoMoreOftenThanTheCooldown() throws IOException {
		configure(dir, "{'attack_cooldown_ticks': 15, 'contact_damage': 1.5}");
		Sheep sheep = spawn(new Sheep(level), 6, 0);
		hit(sheep);
		List<Long> hitTicks = new ArrayList<>();
		for (int i = 0; i < 100; i++) {
			float health = player.getHealth();
			tick(sheep);
			if (player.getHealth() < health) {
				hitTicks.add(level.getGameTime());
			}
		}
		assertTrue(sheep.distanceToSqr(player) <= 1.5 * 1.5);
		assertTrue(hitTicks.size() >= 2, hitTicks.toString());
		for (int i = 1; i < hitTicks.size(); i++) {
			assertEquals(15, hitTicks.get(i) - hitTicks.get(i - 1));
		}
		// Each landed hit takes exactly the contact damage from a start of 20, so five hits would
		// leave 12.5.
		assertEquals(20.0F - 1.5F * hitTicks.size(), player.getHealth());
	}

	@Test
	void theAngerEndsAfterItsDurationAndWhenTheAttackerIsDeadOrGone() throws IOException {
		configure(dir, "{'aggression_duration_seconds': 1, 'move_speed': 0}");
		// With a speed of 0 the sheep stays 8 blocks away, so only the duration can end its anger;
		// 1 second is 20 ticks.
		Sheep sheep = spawn(new Sheep(level), 8, 0);
		hit(sheep);
		for (int i = 0; i < 20; i++) {
			// Clearing the target before every tick shows that tickMob sets it again for as long
			// as the anger lasts.
			sheep.setTarget(null);
			tick(sheep);
			assertEquals(player, sheep.getTarget());
		}
		sheep.setTarget(null);
		// The 21st tick is past the 20-tick duration, so the target is no longer restored.
		tick(sheep);
		assertNull(sheep.getTarget());

		Player dead = spawn(new Player(level), 100, 0);
		Sheep mourner = spawn(new Sheep(level), 103, 0);
		FlockAggressionLogic.alertNearbyEligibleMobs(mourner, dead, 1.0);
		dead.hurt(mourner.damageSources().mobAttack(mourner), 100.0F);
		// This player is never added to the level.
		Player gone = new Player(level);
		Sheep stray = spawn(new Sheep(level), 200, 0);
		FlockAggressionLogic.alertNearbyEligibleMobs(stray, gone, 1.0);
		mourner.setTarget(null);
		stray.setTarget(null);
		tick(mourner, stray);
		assertNull(mourner.getTarget());
		assertNull(stray.getTarget());
	}
}
