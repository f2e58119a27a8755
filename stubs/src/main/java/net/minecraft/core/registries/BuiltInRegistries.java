// Stand-in for Minecraft's BuiltInRegistries: the entity type registry only.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public final class BuiltInRegistries {
	/**
	 * Not defaulted; Minecraft's gives minecraft:pig for unknown values.
	 */
	public static final Registry<EntityType> ENTITY_TYPE = new Registry<>();

	private BuiltInRegistries() {
	}
}
