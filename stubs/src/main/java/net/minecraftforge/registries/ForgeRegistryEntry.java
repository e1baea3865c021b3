// Stand-in for Forge's ForgeRegistryEntry: base class keeping a registry name, set once.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @Override
    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        // Repeating the same name passes here; Forge throws once any name is set.
        if (registryName != null && !registryName.equals(name)) {
            throw new IllegalStateException("registry name already set to " + registryName + ", cannot set " + name);
        }
        registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String namespace, String path) {
        return setRegistryName(new ResourceLocation(namespace, path));
    }

    @Override
    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
