// Stand-in for Minecraft's SoundType: the set of sounds a block makes (identity only).
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185852_e = new SoundType();
}
