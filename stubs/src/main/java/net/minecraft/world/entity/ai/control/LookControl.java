// Stand-in for Minecraft's LookControl: remembers what the mob looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
	private Entity lookAt;

	/**
	 * Only stored; Minecraft turns the head toward it.
	 */
	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotSpeed) {
		lookAt = entity;
	}
}
