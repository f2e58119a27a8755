// Stand-in for Minecraft's NeutralMob: a mob that only attacks when provoked.
package net.minecraft.world.entity;

/**
 * Empty here, unlike Minecraft's anger methods.
 */
public interface NeutralMob {
}
