// Stand-in for the Minecraft server, doing the host's part and no more: it starts the mod as its loader does, builds a
// small level (a flock of three sheep, a sheep far off, a cow, a wolf, a zombie and a player), has the player hit one
// sheep once, ticks the level for ten seconds of game time and prints what became of each mob.
// With no argument the mod starts as Fabric starts it; with the name of a @Mod class, as Forge and NeoForge do.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.launch.FabricLauncherAgent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public final class Main {
	public final ServerLevel level = new ServerLevel();
	public final Player player = spawn(new Player(level), 0, 0);
	public final List<Sheep> flock = List.of(spawn(new Sheep(level), 6, 0), spawn(new Sheep(level), 7, 1), spawn(new Sheep(level), 6, 2));
	public final Sheep farSheep = spawn(new Sheep(level), 60, 0);
	public final Cow cow = spawn(new Cow(level), 5, -3);
	public final Wolf wolf = spawn(new Wolf(level), -5, 3);
	public final Zombie zombie = spawn(new Zombie(level), -6, -2);
	public final List<Mob> mobs = List.of(flock.get(0), flock.get(1), flock.get(2), farSheep, cow, wolf, zombie);

	public static void main(String[] args) throws Exception {
		startMod(args);
		Main server = new Main();
		server.play();
		for (Mob mob : server.mobs) {
			System.out.printf("%s at %.1f blocks from the player: target %s%n", kind(mob), Math.sqrt(mob.distanceToSqr(server.player)), kind(mob.getTarget()));
		}
		System.out.printf("player health: %.1f%nangry particles sent: %d%n", server.player.getHealth(), server.level.getParticlesSent());
	}

	/** The config folder in the game directory, which is the working directory; made when missing. */
	public static Path configDir() {
		try {
			return Files.createDirectories(Path.of("config").toAbsolutePath());
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	/** Constructs the @Mod class named, or else calls the main entrypoints of each fabric.mod.json on the classpath. */
	public static void startMod(String... args) throws Exception {
		if (args.length > 0) {
			Class.forName(args[0]).getDeclaredConstructor().newInstance();
			return;
		}
		for (JsonObject mod : FabricLauncherAgent.mods()) {
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
			}
		}
	}

	public void play() {
		flock.get(0).hurt(player.damageSources().mobAttack(player), 1.0F);
		for (int tick = 0; tick < 200; tick++) {
			level.tick();
		}
	}

	private <T extends Entity> T spawn(T entity, double x, double z) {
		entity.setPos(x, 0, z);
		level.addFreshEntity(entity);
		return entity;
	}

	private static String kind(Entity entity) {
		return entity == null ? "none" : BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();
	}
}
