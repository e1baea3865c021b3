// Stand-in for Astral Sorcery's BlockUtils: whether a position holds a replaceable block.
package hellfirepvp.astralsorcery.common.util.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class BlockUtils {
    public static boolean isReplaceable(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_185904_a().func_76222_j();
    }
}
