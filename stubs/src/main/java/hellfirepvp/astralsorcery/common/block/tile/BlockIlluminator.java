// Stand-in for Astral Sorcery's illuminator block: carries a TileIlluminator.
package hellfirepvp.astralsorcery.common.block.tile;

import hellfirepvp.astralsorcery.common.tile.TileIlluminator;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BlockIlluminator extends Block implements ITileEntityProvider {
    public BlockIlluminator(AbstractBlock.Properties p) { super(p); }

    public TileEntity func_196283_a_(IBlockReader world) { return new TileIlluminator(); }
}
