// Stand-in for Minecraft's Effects: the vanilla potion effects the mod names.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_206827_D = register("dolphins_grace");

    private static Effect register(String name) {
        Effect effect = new Effect();
        effect.setRegistryName("minecraft", name);
        return effect;
    }
}
