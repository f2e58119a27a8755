// Stand-in for Minecraft's EntityType: the kinds of entity the stand-in has, with their sizes, registered by id.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Not generic, unlike Minecraft's EntityType<T>, and holds only a size.
 */
public final class EntityType {
	public static final EntityType PLAYER = register("player", 0.6F, 1.8F);
	public static final EntityType SHEEP = register("sheep", 0.9F, 1.3F);
	public static final EntityType COW = register("cow", 0.9F, 1.4F);
	public static final EntityType WOLF = register("wolf", 0.6F, 0.85F);
	public static final EntityType ZOMBIE = register("zombie", 0.6F, 1.95F);

	final float width;
	final float height;

	private EntityType(float width, float height) {
		this.width = width;
		this.height = height;
	}

	private static EntityType register(String path, float width, float height) {
		return BuiltInRegistries.ENTITY_TYPE.register(new Identifier("minecraft", path), new EntityType(width, height));
	}
}
