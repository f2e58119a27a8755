// Stand-in for Minecraft's Registry: the key each registered value is known by.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class Registry<T> {
	private final Map<T, Identifier> keys = new HashMap<>();

	public T register(Identifier key, T value) {
		keys.put(value, key);
		return value;
	}

	public Identifier getKey(T value) {
		return keys.get(value);
	}
}
