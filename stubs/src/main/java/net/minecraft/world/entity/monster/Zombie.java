// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Zombie extends Mob implements Enemy {
	public Zombie(Level level) {
		super(EntityType.ZOMBIE, level, 20.0F);
	}
}
