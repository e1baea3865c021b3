// Stand-in for Forge's IForgeRegistry: a name-to-object registry of one kind (blocks, items, ...).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getRegistryName();

    Class<V> getRegistrySuperType();

    /** Under the entry's registry name. */
    void register(V value);

    /** Null when absent. */
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}
