// Stand-in for Minecraft's Material: what a block is made of (air, rock, iron...) and whether it can be replaced.
package net.minecraft.block.material;

public final class Material {
    public static final Material field_151579_a = new Material(true);
    public static final Material field_151576_e = new Material(false);
    public static final Material field_151573_f = new Material(false);
    public static final Material field_151574_g = new Material(false);
    public static final Material WATER = new Material(true);
    public static final Material FIRE = new Material(true);
    public static final Material PORTAL = new Material(false);
    public static final Material WOOD = new Material(false);
    public static final Material GOURD = new Material(false);
    public static final Material SNOW_BLOCK = new Material(false);

    private final boolean replaceable;

    private Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
