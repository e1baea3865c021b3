// Stand-in for Astral Sorcery's SoundHelper: plays a sound at a block for everyone around.
package hellfirepvp.astralsorcery.common.util.sound;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class SoundHelper {
    public static void playSoundAround(SoundEvent sound, SoundCategory category, World world, BlockPos pos, float volume, float pitch) {
        world.func_184133_a(null, pos, sound, category, volume, pitch);
    }
}
