// Stand-in for Forge's FMLPaths: the config folder in the game directory (the working directory).
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
	CONFIGDIR;

	public Path get() {
		try {
			return Files.createDirectories(Path.of("config").toAbsolutePath());
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}
}
