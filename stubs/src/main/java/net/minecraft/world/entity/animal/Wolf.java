// Stand-in for Minecraft's Wolf.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

/**
 * Extends Mob directly, so it cannot be tamed, unlike Minecraft's Wolf, which is a tamable animal.
 */
public class Wolf extends Mob implements NeutralMob {
	public Wolf(Level level) {
		super(EntityType.WOLF, level, 8.0F);
	}
}
