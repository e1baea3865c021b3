// Stand-in for Minecraft's Fluids: the vanilla fluids, registered as minecraft:<name> on class load.
package net.minecraft.fluid;

import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {
        @Override
        public boolean isEmpty() {
            return true;
        }
    });
    public static final FlowingFluid field_204546_a = register("water", new FlowingFluid() {});

    private static <F extends Fluid> F register(String name, F fluid) {
        fluid.setRegistryName("minecraft", name);
        ForgeRegistries.FLUIDS.register(fluid);
        return fluid;
    }
}
