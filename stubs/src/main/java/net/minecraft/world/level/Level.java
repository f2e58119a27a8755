// Stand-in for Minecraft's Level: holds its entities; each tick advances the game time and ticks each live entity,
// posting Forge's LivingTickEvent before a living entity ticks and NeoForge's EntityTickEvent.Post after an entity ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class Level {
	protected final List<Entity> entities = new ArrayList<>();
	private long gameTime;

	public boolean isClientSide() {
		// A field in Minecraft, not derived from the class.
		return !(this instanceof ServerLevel);
	}

	public long getGameTime() {
		return gameTime;
	}

	public void addFreshEntity(Entity entity) {
		entities.add(entity);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.getBoundingBox().intersects(box)).toList();
	}

	public void tick() {
		gameTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isAlive()) {
				if (entity instanceof LivingEntity living) {
					MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
				}
				entity.tick();
				NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
			}
		}
	}
}
