// Stand-in for Astral Sorcery's illumination wand: places its light block on the clicked face.
package hellfirepvp.astralsorcery.common.item.wand;

import hellfirepvp.astralsorcery.common.lib.RegistriesAS;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;

public class ItemIlluminationWand extends Item {
    public ItemIlluminationWand(Item.Properties p) { super(p); }

    public static BlockState getPlacingState(ItemStack wand) {
        return RegistriesAS.WAND_LIGHT.get().func_176223_P();
    }

    /** The wand's own use: its light on the clicked face, free of charge. */
    @Override
    public ActionResultType func_195939_a(ItemUseContext ctx) {
        BlockPos at = ctx.func_195995_a().func_177972_a(ctx.func_196000_l());
        ctx.func_195991_k().func_180501_a(at, getPlacingState(ctx.func_195996_i()), 0b1011);
        return ActionResultType.CONSUME;
    }
}
