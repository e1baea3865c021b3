// Stand-in for Minecraft's FireBlock: ordinary fire, which needs a non-air block below it.
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class FireBlock extends AbstractFireBlock {
    public FireBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isValidPosition(BlockState state, IWorldReader world, BlockPos pos) {
        return !world.func_180495_p(pos.func_177977_b()).func_203425_a(Blocks.field_150350_a);
    }
}
