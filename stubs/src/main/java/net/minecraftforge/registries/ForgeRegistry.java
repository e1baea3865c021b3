// Stand-in for Forge's ForgeRegistry: an insertion-ordered map of ids to objects with a reverse lookup.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name, Class<V> superType) {
        this.name = name;
        this.superType = superType;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    @Override
    public void register(V value) {
        if (!(value instanceof IForgeRegistryEntry<?> entry) || entry.getRegistryName() == null) {
            throw new IllegalArgumentException("cannot register " + value + " in " + name + " without a registry name");
        }
        register(entry.getRegistryName(), value);
    }

    /** Under an explicit id (DeferredRegister), naming a nameless entry; the same id again replaces the entry. */
    @SuppressWarnings("unchecked")
    public synchronized void register(ResourceLocation key, V value) {
        if (!superType.isInstance(value)) {
            throw new IllegalArgumentException(value + " is not a " + superType.getName());
        }
        if (value instanceof IForgeRegistryEntry<?> entry && entry.getRegistryName() == null) {
            ((IForgeRegistryEntry<Object>) entry).setRegistryName(key);
        }
        V old = byKey.put(key, value);
        if (old != null) {
            byValue.remove(old);
        }
        byValue.put(value, key);
    }

    @Override
    public synchronized V getValue(ResourceLocation key) {
        // Absent ids give null here; Forge's registries that have a default, such as blocks and
        // items with air, return that default instead.
        return byKey.get(key);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return new LinkedHashSet<>(byKey.keySet());
    }

    @Override
    public synchronized Collection<V> getValues() {
        return new ArrayList<>(byKey.values());
    }

    /** Loader reset: keeps only the "minecraft" entries (vanilla constants register once, at class load). */
    public synchronized void removeModEntries() {
        byKey.keySet().removeIf(key -> !key.func_110624_b().equals("minecraft"));
        byValue.values().removeIf(key -> !key.func_110624_b().equals("minecraft"));
    }
}
