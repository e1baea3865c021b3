// Stand-in for Forge's FluidAttributes: how a fluid looks and behaves (textures, colour, density, light, viscosity, sound).
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class FluidAttributes {
    private final Builder builder;

    private FluidAttributes(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) {
        return new Builder(stillTexture, flowingTexture);
    }

    public static class Builder {
        private final ResourceLocation stillTexture;
        private final ResourceLocation flowingTexture;
        private ResourceLocation overlayTexture;
        private SoundEvent sound;
        private int color = 0xFFFFFFFF;
        private int density = 1000;
        private int luminosity;
        private int viscosity = 1000;

        protected Builder(ResourceLocation stillTexture, ResourceLocation flowingTexture) {
            this.stillTexture = stillTexture;
            this.flowingTexture = flowingTexture;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder overlay(ResourceLocation texture) {
            this.overlayTexture = texture;
            return this;
        }

        public Builder luminosity(int luminosity) {
            this.luminosity = luminosity;
            return this;
        }

        public Builder density(int density) {
            this.density = density;
            return this;
        }

        public Builder viscosity(int viscosity) {
            this.viscosity = viscosity;
            return this;
        }

        public Builder sound(SoundEvent sound) {
            this.sound = sound;
            return this;
        }

        public FluidAttributes build() {
            return new FluidAttributes(this);
        }
    }
}
