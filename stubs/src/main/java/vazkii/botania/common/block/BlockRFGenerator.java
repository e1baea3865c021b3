// Stand-in for Botania's flux field block: carries a TileRFGenerator.
package vazkii.botania.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;
import vazkii.botania.common.block.tile.mana.TileRFGenerator;

/**
 * Its only behaviour is creating a TileRFGenerator for each placed block.
 */
public class BlockRFGenerator extends Block implements ITileEntityProvider {
    public BlockRFGenerator(AbstractBlock.Properties p) { super(p); }

    public TileEntity func_196283_a_(IBlockReader world) { return new TileRFGenerator(); }
}
