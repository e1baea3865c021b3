// Stand-in for Tinkers' slime sling: using it starts drawing the sling.
package slimeknights.tconstruct.gadgets.item.slimesling;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * Only starts drawing the sling; letting go does nothing here, unlike the real sling, which flings
 * on release.
 */
public class BaseSlimeSlingItem extends Item {
    public BaseSlimeSlingItem(Item.Properties p) { super(p); }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        player.func_184598_c(hand);
        return new ActionResult<>(ActionResultType.CONSUME, player.func_184586_b(hand));
    }
}
