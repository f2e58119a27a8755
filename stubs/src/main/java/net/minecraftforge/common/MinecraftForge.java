// Stand-in for Forge's MinecraftForge: its game event bus, here NeoForge's bus, since Forge's own is not served.
package net.minecraftforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class MinecraftForge {
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

	private MinecraftForge() {
	}
}
