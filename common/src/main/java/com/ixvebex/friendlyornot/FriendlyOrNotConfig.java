/*
 * Keeps the mod's tunable settings in static fields that start at the DEFAULT_ constants and are
 * read through static getters. load reads friendlyornot.json from the given directory and
 * validates or clamps each key that is present. It then calls save to rewrite the file from the
 * resulting values, so missing keys are filled in and clamped numbers are written back. A missing
 * file yields a new one holding the current values, and a file that fails to read is logged and
 * left as it is. Until load runs, the getters return the defaults.
 */
package com.ixvebex.friendlyornot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

import org.slf4j.Logger;

public final class FriendlyOrNotConfig {
	public static final double DEFAULT_ALERT_RADIUS = 16.0;
	public static final int DEFAULT_AGGRESSION_DURATION_SECONDS = 30;
	public static final int DEFAULT_ATTACK_COOLDOWN_TICKS = 20;
	public static final float DEFAULT_CONTACT_DAMAGE = 2.0F;
	public static final double DEFAULT_MOVE_SPEED = 1.2;
	public static final boolean DEFAULT_ENABLE_FOR_PASSIVE_MOBS = true;
	public static final boolean DEFAULT_ENABLE_FOR_NEUTRAL_MOBS = true;
	public static final boolean DEFAULT_ALERT_ALL_NEARBY_ELIGIBLE_MOBS = false;
	public static final AngerParticle DEFAULT_ANGER_PARTICLE = AngerParticle.ANGRY_VILLAGER;
	public static final Set<String> DEFAULT_MOB_BLACKLIST = Collections.emptySet();

	public enum AngerParticle {
		NONE,
		ANGRY_VILLAGER
	}

	private static final Logger LOGGER = LogUtils.getLogger();
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private static double alertRadius = DEFAULT_ALERT_RADIUS;
	/**
	 * Stored in ticks at 20 per second, so the default 30 seconds is 600 ticks; save divides by 20
	 * to write seconds back.
	 */
	private static int aggressionDurationTicks = DEFAULT_AGGRESSION_DURATION_SECONDS * 20;
	private static int attackCooldownTicks = DEFAULT_ATTACK_COOLDOWN_TICKS;
	private static float contactDamage = DEFAULT_CONTACT_DAMAGE;
	private static double moveSpeed = DEFAULT_MOVE_SPEED;
	private static boolean enableForPassiveMobs = DEFAULT_ENABLE_FOR_PASSIVE_MOBS;
	private static boolean enableForNeutralMobs = DEFAULT_ENABLE_FOR_NEUTRAL_MOBS;
	private static boolean alertAllNearbyEligibleMobs = DEFAULT_ALERT_ALL_NEARBY_ELIGIBLE_MOBS;
	private static AngerParticle angerParticle = DEFAULT_ANGER_PARTICLE;
	/**
	 * Holds full entity registry ids as strings; load replaces it with an unmodifiable set.
	 */
	private static Set<String> mobBlacklist = DEFAULT_MOB_BLACKLIST;

	private FriendlyOrNotConfig() {

	}

	public static double getAlertRadius() {
		return alertRadius;
	}

	public static int getAggressionDurationTicks() {
		return aggressionDurationTicks;
	}

	public static int getAttackCooldownTicks() {
		return attackCooldownTicks;
	}

	public static float getContactDamage() {
		return contactDamage;
	}

	public static double getMoveSpeed() {
		return moveSpeed;
	}

	public static boolean isEnableForPassiveMobs() {
		return enableForPassiveMobs;
	}

	public static boolean isEnableForNeutralMobs() {
		return enableForNeutralMobs;
	}

	public static boolean isAlertAllNearbyEligibleMobs() {
		return alertAllNearbyEligibleMobs;
	}

	public static AngerParticle getAngerParticle() {
		return angerParticle;
	}

	/**
	 * Compares the entity type's registry key in its namespace:path string form exactly, so an
	 * entry "pig" does not match "minecraft:pig"; a type with no key is never blacklisted.
	 */
	public static boolean isMobBlacklisted(Mob mob) {
		Identifier entityId = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
		return entityId != null && mobBlacklist.contains(entityId.toString());
	}

	public static void load(Path configDir) {
		Path configFile = configDir.resolve("friendlyornot.json");

		if (Files.exists(configFile)) {
			try (Reader reader = Files.newBufferedReader(configFile, StandardCharsets.UTF_8)) {
				JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
				// Built fresh on every load, so a file without a usable mob_blacklist array ends
				// with an empty blacklist rather than keeping the previous one.
				Set<String> loadedMobBlacklist = new LinkedHashSet<>();

				// Absent keys keep the value the field already holds; alert_radius is taken as
				// written, with no clamping.
				if (root.has("alert_radius")) {
					alertRadius = root.get("alert_radius").getAsDouble();
				}
				if (root.has("aggression_duration_seconds")) {
					// Values below 1 second are raised to 1 before conversion, so 0 or -5 both
					// give 20 ticks and save writes back 1.
					aggressionDurationTicks = Math.max(1, root.get("aggression_duration_seconds").getAsInt()) * 20;
				}
				if (root.has("attack_cooldown_ticks")) {
					attackCooldownTicks = Math.max(1, root.get("attack_cooldown_ticks").getAsInt());
				}
				if (root.has("contact_damage")) {
					// Negative damage and speed are clamped to zero, e.g. contact_damage -3
					// becomes 0.0.
					contactDamage = Math.max(0.0F, root.get("contact_damage").getAsFloat());
				}
				if (root.has("move_speed")) {
					moveSpeed = Math.max(0.0, root.get("move_speed").getAsDouble());
				}
				if (root.has("enable_for_passive_mobs")) {
					enableForPassiveMobs = root.get("enable_for_passive_mobs").getAsBoolean();
				}
				if (root.has("enable_for_neutral_mobs")) {
					enableForNeutralMobs = root.get("enable_for_neutral_mobs").getAsBoolean();
				}
				if (root.has("alert_all_nearby_eligible_mobs")) {
					alertAllNearbyEligibleMobs = root.get("alert_all_nearby_eligible_mobs").getAsBoolean();
				}
				if (root.has("anger_particle")) {
					JsonElement particleValue = root.get("anger_particle");
					if (particleValue.isJsonPrimitive() && particleValue.getAsJsonPrimitive().isString()) {
						// Trimmed and upper-cased in the root locale, so " none " matches NONE;
						// any other string falls back to the default with a warning.
						String value = particleValue.getAsString().trim().toUpperCase(Locale.ROOT);
						try {
							angerParticle = AngerParticle.valueOf(value);
						} catch (IllegalArgumentException exception) {
							LOGGER.warn(
									"Invalid anger_particle value '{}' in {}; using {}",
									particleValue.getAsString(),
									configFile,
									DEFAULT_ANGER_PARTICLE
							);
							angerParticle = DEFAULT_ANGER_PARTICLE;
						}
					} else {
						LOGGER.warn(
								"Invalid anger_particle value '{}' in {}; using {}",
								particleValue,
								configFile,
								DEFAULT_ANGER_PARTICLE
						);
						angerParticle = DEFAULT_ANGER_PARTICLE;
					}
				} else {
					// Unlike the other settings, a missing anger_particle resets to the default
					// instead of keeping the prior value.
					angerParticle = DEFAULT_ANGER_PARTICLE;
				}
				if (root.has("mob_blacklist") && root.get("mob_blacklist").isJsonArray()) {
					for (JsonElement element : root.getAsJsonArray("mob_blacklist")) {
						// Only JSON primitives count, so a number 5 becomes the entry "5" while
						// arrays, objects and null are skipped; blank strings are dropped and
						// duplicates collapse, keeping first-seen order.
						if (element.isJsonPrimitive()) {
							String entityId = element.getAsString().trim();
							if (!entityId.isEmpty()) {
								loadedMobBlacklist.add(entityId);
							}
						}
					}
				}
				mobBlacklist = Collections.unmodifiableSet(loadedMobBlacklist);
			} catch (Exception exception) {
				LOGGER.warn("Could not read {}; leaving it unchanged", configFile, exception);
				// Returning here skips save, so a file that fails to parse, is not an object, or
				// holds a wrongly typed value is not overwritten.
				return;
			}
		}

		// Reached after a successful read and when no file exists, in which case this creates the
		// file from the current values.
		save(configFile);
	}

	private static void save(Path configFile) {
		JsonObject root = new JsonObject();
		root.addProperty("alert_radius", alertRadius);
		// The division is exact because aggressionDurationTicks only ever holds a whole number of
		// seconds times 20.
		root.addProperty("aggression_duration_seconds", aggressionDurationTicks / 20);
		root.addProperty("attack_cooldown_ticks", attackCooldownTicks);
		root.addProperty("contact_damage", contactDamage);
		root.addProperty("move_speed", moveSpeed);
		root.addProperty("enable_for_passive_mobs", enableForPassiveMobs);
		root.addProperty("enable_for_neutral_mobs", enableForNeutralMobs);
		root.addProperty("alert_all_nearby_eligible_mobs", alertAllNearbyEligibleMobs);
		root.addProperty("anger_particle", angerParticle.name());
		JsonArray mobBlacklistArray = new JsonArray();
		for (String entityId : mobBlacklist) {
			mobBlacklistArray.add(entityId);
		}
		root.add("mob_blacklist", mobBlacklistArray);

		try (Writer writer = Files.newBufferedWriter(configFile, StandardCharsets.UTF_8)) {
			GSON.toJson(root, writer);
		} catch (IOException exception) {

		}
	}
}
