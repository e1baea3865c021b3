// Stand-in for Forge's FluidAttributes: the builder a mod fluid describes its looks with (nothing here reads them back).
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class FluidAttributes {
    public static Builder builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) {
        return new Builder();
    }

    public static class Builder {
        public Builder color(int color) {
            return this;
        }

        public Builder overlay(ResourceLocation texture) {
            return this;
        }

        public Builder luminosity(int luminosity) {
            return this;
        }

        public Builder density(int density) {
            return this;
        }

        public Builder viscosity(int viscosity) {
            return this;
        }

        public Builder sound(SoundEvent sound) {
            return this;
        }
    }
}
