// Stand-in for Astral Sorcery's illumination wand: feeds illuminators, places/removes its light block for 300 charge, reverts translucent blocks.
package hellfirepvp.astralsorcery.common.item.wand;

import hellfirepvp.astralsorcery.common.auxiliary.charge.AlignmentChargeHandler;
import hellfirepvp.astralsorcery.common.lib.RegistriesAS;
import hellfirepvp.astralsorcery.common.lib.SoundsAS;
import hellfirepvp.astralsorcery.common.tile.TileIlluminator;
import hellfirepvp.astralsorcery.common.tile.TileTranslucentBlock;
import hellfirepvp.astralsorcery.common.util.MiscUtils;
import hellfirepvp.astralsorcery.common.util.block.BlockUtils;
import hellfirepvp.astralsorcery.common.util.sound.SoundHelper;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.World;
import net.minecraftforge.fml.LogicalSide;

public class ItemIlluminationWand extends Item {
    public ItemIlluminationWand(Item.Properties p) { super(p); }

    public static BlockState getPlacingState(ItemStack wand) {
        return RegistriesAS.WAND_LIGHT.get().func_176223_P();
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext ctx) {
        World world = ctx.func_195991_k();
        PlayerEntity player = ctx.func_195999_j();
        BlockPos pos = ctx.func_195995_a();
        ItemStack stack = ctx.func_195996_i();
        if (world.func_201670_d() || player == null) return ActionResultType.SUCCESS;
        if (player.func_225608_bj_()) {
            TileTranslucentBlock tb = MiscUtils.getTileAt(world, pos, TileTranslucentBlock.class, true);
            if (tb != null && (tb.getPlayerUUID() == null || tb.getPlayerUUID().equals(player.func_110124_au())) && tb.revert()) {
                SoundHelper.playSoundAround(SoundsAS.ILLUMINATION_WAND_UNHIGHLIGHT, SoundCategory.BLOCKS, world, pos, 0.6F, 1F);
            }
            return ActionResultType.SUCCESS;
        }
        TileIlluminator illuminator = MiscUtils.getTileAt(world, pos, TileIlluminator.class, true);
        BlockPos at = BlockUtils.isReplaceable(world, pos) ? pos : pos.func_177972_a(ctx.func_196000_l());
        BlockState light = getPlacingState(stack);
        boolean done = false;
        if (illuminator != null) {
            illuminator.onWandUsed(stack);
            done = true;
        } else if (!BlockUtils.isReplaceable(world, at) || !player.func_175151_a(at, ctx.func_196000_l(), stack)) {
            return ActionResultType.SUCCESS;
        } else if (world.func_180495_p(at).equals(light)) {
            done = world.func_180501_a(at, Blocks.field_150350_a.func_176223_P(), 0b1011);
        } else if (light.func_196955_c(world, at) && world.func_226663_a_(light, at, ISelectionContext.func_216374_a(player))
                && AlignmentChargeHandler.INSTANCE.drainCharge(player, LogicalSide.SERVER, 300F, false)) {
            done = world.func_180501_a(at, light, 0b1011);
        }
        if (done) SoundHelper.playSoundAround(SoundsAS.ILLUMINATION_WAND_LIGHT, SoundCategory.BLOCKS, world, pos, 0.6F, 1F);
        return ActionResultType.SUCCESS;
    }
}
