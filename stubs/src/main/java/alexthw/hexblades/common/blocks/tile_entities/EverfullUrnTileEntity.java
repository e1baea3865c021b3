// Stand-in for Hexblades' everfull urn tile: each server tick it pours water into fluid-handling tiles within 1 block (2 with Botania).
package alexthw.hexblades.common.blocks.tile_entities;

import alexthw.hexblades.Hexblades;
import alexthw.hexblades.util.CompatUtil;
import alexthw.hexblades.util.HexUtils;
import net.minecraft.fluid.Fluids;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

public class EverfullUrnTileEntity extends TileEntity implements ITickableTileEntity {
    public EverfullUrnTileEntity() { super(Hexblades.EVERFULL_URN_TILE.get()); }

    public void func_73660_a() {
        if (field_145850_b == null || field_145850_b.func_201670_d()) return;
        int r = CompatUtil.isBotaniaLoaded() ? 2 : 1;
        AxisAlignedBB box = new AxisAlignedBB(field_174879_c.func_177982_a(-r, -r, -r), field_174879_c.func_177982_a(r + 1, r + 1, r + 1));
        for (TileEntity tile : HexUtils.getTilesWithinAABB(TileEntity.class, field_145850_b, box)) {
            if (tile != this) tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null)
                    .ifPresent(h -> h.fill(new FluidStack(Fluids.field_204546_a, 100), FluidAction.EXECUTE));
        }
    }
}
