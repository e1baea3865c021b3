// Stand-in for Minecraft's FlowingFluid: a fluid with a still (source) and a flowing form.
package net.minecraft.fluid;

public abstract class FlowingFluid extends Fluid {
}
