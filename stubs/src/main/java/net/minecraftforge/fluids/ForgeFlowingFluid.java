// Stand-in for Forge's ForgeFlowingFluid: a mod fluid (source and flowing forms) made from Properties (nothing here reads them back).
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.Fluid;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    /**
     * Properties are ignored here; Forge's fluid takes its forms, block, bucket and flow settings
     * from them.
     */
    protected ForgeFlowingFluid(Properties properties) {
    }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }
    }

    public static class Properties {
        public Properties(Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing, FluidAttributes.Builder attributes) {
        }

        public Properties slopeFindDistance(int distance) {
            return this;
        }

        public Properties levelDecreasePerBlock(int decrease) {
            return this;
        }

        public Properties block(Supplier<? extends Block> block) {
            return this;
        }
    }
}
