// Stand-in for Minecraft's ActionResultType: outcome of a use/click.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
