// Stand-in for Minecraft's Enemy: a hostile mob.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
