// Stand-in for Minecraft's Fluid: a registered fluid kind (water, empty, mod fluids).
package net.minecraft.fluid;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Fluid extends ForgeRegistryEntry<Fluid> {
    public boolean isEmpty() {
        return false;
    }
}
