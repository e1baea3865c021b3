// Stand-in for Astral Sorcery's sound list: the illumination wand's sounds.
package hellfirepvp.astralsorcery.common.lib;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public final class SoundsAS {
    public static final SoundEvent ILLUMINATION_WAND_LIGHT = new SoundEvent(new ResourceLocation("astralsorcery:illumination_wand_light"));
    public static final SoundEvent ILLUMINATION_WAND_UNHIGHLIGHT = new SoundEvent(new ResourceLocation("astralsorcery:illumination_wand_unhighlight"));
}
