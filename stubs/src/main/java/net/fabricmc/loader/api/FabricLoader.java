// Stand-in for Fabric Loader's FabricLoader: the config folder in the game directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.minecraft.server.Main;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return Main.configDir();
	}
}
