// Stand-in for Minecraft's RegistryKey: an interned (registry, id) key such as a dimension key.
package net.minecraft.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public class RegistryKey<T> {
    private static final Map<String, RegistryKey<?>> INTERNED = new ConcurrentHashMap<>();
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");

    private final ResourceLocation parent;
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation parent, ResourceLocation location) {
        this.parent = parent;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> RegistryKey<T> create(@Nullable RegistryKey<?> parent, ResourceLocation location) {
        // A null parent means the root here; Minecraft uses a separate method for root keys.
        ResourceLocation p = parent == null ? ROOT : parent.location;
        return (RegistryKey<T>) INTERNED.computeIfAbsent(p + " / " + location, k -> new RegistryKey<>(p, location));
    }

    @Override
    public String toString() {
        return "ResourceKey[" + parent + " / " + location + "]";
    }
}
