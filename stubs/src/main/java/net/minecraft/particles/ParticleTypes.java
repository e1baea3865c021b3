// Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod spawns.
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197595_F = register("lava");
    public static final BasicParticleType field_197599_J = register("portal");
    public static final BasicParticleType field_197601_L = register("smoke");
    public static final BasicParticleType field_197631_x = register("flame");
    public static final BasicParticleType field_239811_B_ = register("soul_fire_flame");
    public static final BasicParticleType field_239812_C_ = register("soul");

    /**
     * Only names the type; no particle registry receives it here.
     */
    private static BasicParticleType register(String name) {
        BasicParticleType type = new BasicParticleType();
        type.setRegistryName("minecraft", name);
        return type;
    }
}
