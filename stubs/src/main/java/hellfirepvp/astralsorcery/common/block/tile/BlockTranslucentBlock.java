// Stand-in for Astral Sorcery's translucent block: carries a TileTranslucentBlock.
package hellfirepvp.astralsorcery.common.block.tile;

import hellfirepvp.astralsorcery.common.tile.TileTranslucentBlock;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockTranslucentBlock extends Block implements ITileEntityProvider {
    public BlockTranslucentBlock(AbstractBlock.Properties p) { super(p); }

    public TileEntity func_196283_a_(IBlockReader world) { return new TileTranslucentBlock(); }
}
