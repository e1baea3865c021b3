// Stand-in for Minecraft's EffectInstance: an active potion effect (duration unused here).
package net.minecraft.potion;

public class EffectInstance {
    private final Effect potion;

    public EffectInstance(Effect potion, int duration) {
        this.potion = potion;
    }

    public Effect getPotion() {
        return potion;
    }
}
