// Stand-in for Botania's TileMod: the base of Botania's tile entities.
package vazkii.botania.common.block.tile;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileMod extends TileEntity {
    public TileMod(TileEntityType<?> type) { super(type); }
}
