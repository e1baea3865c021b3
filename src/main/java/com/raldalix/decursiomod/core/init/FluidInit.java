/*
 * Registers two molten fluids, each as a source and a flowing variant, built from Properties that
 * tint vanilla water textures. Each pair's suppliers read a Properties field declared below them,
 * and that Properties holds both RegistryObjects. This cycle is harmless because neither side is
 * resolved during class loading, only when Forge runs the suppliers at registry time.
 */
package com.raldalix.decursiomod.core.init;

import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.Fluid;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidInit
{
    /**
     * These paths have no namespace, so they resolve to "minecraft", and both fluids reuse the
     * vanilla water textures.
     */
    public static final ResourceLocation WATER_STILL_RL = new ResourceLocation("block/water_still");
    public static final ResourceLocation WATER_FLOWING_RL = new ResourceLocation("block/water_flow");
    public static final ResourceLocation WATER_OVERLAY_RL = new ResourceLocation("block/water_overlay");

    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "decursiomod");

    /**
     * The lambda reads MOLTEN_ANDESITE_PROPERTIES only when Forge invokes it, after static
     * initialization has set the field; reading it directly in this initializer would give null.
     */
    public static final RegistryObject<FlowingFluid> MOLTEN_ANDESITE_FLUID
            = FluidInit.FLUIDS.register("molten_andesite_fluid",
            () -> new ForgeFlowingFluid.Source(FluidInit.MOLTEN_ANDESITE_PROPERTIES));
    public static final RegistryObject<FlowingFluid> MOLTEN_ANDESITE_FLOWING
            = FluidInit.FLUIDS.register("molten_andesite_flowing",
            () -> new ForgeFlowingFluid.Flowing(FluidInit.MOLTEN_ANDESITE_PROPERTIES));
    /**
     * Takes the RegistryObjects rather than their get() values, since the fluids don't exist yet
     * at this point. In the color, the top byte 0xBF is alpha 191 of 255. levelDecreasePerBlock(2)
     * lowers the level by 2 per step, so flow from source level 8 reaches 6, 4, then 2, spreading
     * three blocks out.
     */
    public static final ForgeFlowingFluid.Properties MOLTEN_ANDESITE_PROPERTIES
            = new ForgeFlowingFluid.Properties(FluidInit.MOLTEN_ANDESITE_FLUID,
            FluidInit.MOLTEN_ANDESITE_FLOWING,
            FluidAttributes.builder(FluidInit.WATER_STILL_RL,FluidInit.WATER_FLOWING_RL)
                    .density(15)
                    .luminosity(2)
                    .viscosity(5)
                    .sound(SoundEvents.field_187656_cX)
                    .overlay(FluidInit.WATER_OVERLAY_RL)
                    .color(0xBFFED0D0))
            .slopeFindDistance(2)
            .levelDecreasePerBlock(2)
            .block(null);

    /**
     * Same settings as the andesite fluid apart from the color 0xAFB6BCD0, so a change meant for
     * both fluids must be made in both Properties builders.
     */
    public static final RegistryObject<FlowingFluid> MOLTEN_ANDESITE_ALLOY_FLUID
            = FluidInit.FLUIDS.register("molten_andesite_alloy_fluid",
            () -> new ForgeFlowingFluid.Source(FluidInit.MOLTEN_ANDESITE_ALLOY_PROPERTIES));
    public static final RegistryObject<FlowingFluid> MOLTEN_ANDESITE_ALLOY_FLOWING
            = FluidInit.FLUIDS.register("molten_andesite_alloy_flowing",
            () -> new ForgeFlowingFluid.Flowing(FluidInit.MOLTEN_ANDESITE_ALLOY_PROPERTIES));
    public static final ForgeFlowingFluid.Properties MOLTEN_ANDESITE_ALLOY_PROPERTIES
            = new ForgeFlowingFluid.Properties(FluidInit.MOLTEN_ANDESITE_ALLOY_FLUID,
            FluidInit.MOLTEN_ANDESITE_ALLOY_FLOWING,
            FluidAttributes.builder(FluidInit.WATER_STILL_RL,FluidInit.WATER_FLOWING_RL)
                    .density(15)
                    .luminosity(2)
                    .viscosity(5)
                    .sound(SoundEvents.field_187656_cX)
                    .overlay(FluidInit.WATER_OVERLAY_RL)
                    .color(0xAFB6BCD0))
            .slopeFindDistance(2)
            .levelDecreasePerBlock(2)
            .block(null);
}
