// Stand-in for NeoForge's FMLPaths: the config folder in the game directory.
package net.neoforged.fml.loading;

import java.nio.file.Path;

import net.minecraft.server.Main;

public enum FMLPaths {
	CONFIGDIR;

	public Path get() {
		return Main.configDir();
	}
}
