// Stand-in for Minecraft's Registry: ids to entries in registration order, air for an unknown id.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    public final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        entries.put(id, value);
        return value;
    }

    public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }

    /**
     * Every registry here falls back to its air entry, or null if it has none; in Minecraft only
     * defaulted registries have a fallback.
     */
    public T get(ResourceLocation id) { return entries.getOrDefault(id, entries.get(ResourceLocation.withDefaultNamespace("air"))); }

    public ResourceLocation getKey(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}
