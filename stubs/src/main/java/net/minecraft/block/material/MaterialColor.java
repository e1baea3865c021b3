// Stand-in for Minecraft's MaterialColor: a block's colour on maps (identity only).
package net.minecraft.block.material;

public final class MaterialColor {
    public static final MaterialColor field_151645_D = new MaterialColor();
    public static final MaterialColor field_151646_E = new MaterialColor();

    private MaterialColor() {
    }
}
