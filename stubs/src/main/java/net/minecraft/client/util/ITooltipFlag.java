// Stand-in for Minecraft's ITooltipFlag: whether tooltips are built in normal or advanced mode.
package net.minecraft.client.util;

public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag {
        NORMAL,
        ADVANCED
    }
}
