// Stand-in for Minecraft's CampfireBlock: a campfire with its "lit" state (lit when placed).
package net.minecraft.block;

import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class CampfireBlock extends Block {
    public CampfireBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BlockStateProperties.LIT, true));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.LIT);
    }
}
