// Stand-in for Minecraft's Entity: a thing in a level, with a position, a bounding box and a team.
package net.minecraft.world.entity;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
	private final EntityType type;
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	private double x;
	private double y;
	private double z;
	private String team;

	protected Entity(EntityType type, Level level) {
		this.type = type;
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUUID() {
		return uuid;
	}

	public boolean isAlive() {
		// Always true here; Minecraft's entity is alive until it is removed.
		return true;
	}

	public void tick() {
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getBbHeight() {
		return type.height;
	}

	public AABB getBoundingBox() {
		double halfWidth = type.width / 2.0;
		return new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.height, z + halfWidth);
	}

	public double distanceToSqr(Entity other) {
		double dx = x - other.x;
		double dy = y - other.y;
		double dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public boolean isAlliedTo(Entity other) {
		// Teams are plain names here, not scoreboard teams as in Minecraft.
		return team != null && Objects.equals(team, other.team);
	}

	public DamageSources damageSources() {
		return new DamageSources();
	}
}
