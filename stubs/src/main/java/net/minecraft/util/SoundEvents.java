// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187539_bB = make("entity.generic.explode");
    public static final SoundEvent field_187547_bF = make("entity.generic.splash");
    public static final SoundEvent field_187604_bf = make("entity.experience_orb.pickup");
    public static final SoundEvent field_187646_bt = make("block.fire.extinguish");
    public static final SoundEvent field_187656_cX = make("block.lava.ambient");
    public static final SoundEvent field_232681_Q_ = make("item.armor.equip_netherite");

    /**
     * Only names the event; vanilla also adds each one to the sound registry.
     */
    private static SoundEvent make(String name) {
        SoundEvent e = new SoundEvent(new ResourceLocation("minecraft", name));
        e.setRegistryName("minecraft", name);
        return e;
    }
}
