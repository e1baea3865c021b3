/*
 * Defines a plain item that stores a creator name and color and adds the same creator tooltip
 * lines as CreatorArmorItem, with the extra italic line tied to a different exact name.
 */
package com.raldalix.decursiomod.items.creatoritem;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class CreatorItem extends Item
{
    public String creator;
    public TextFormatting textFormatting;

    public CreatorItem(Properties props, String creator, TextFormatting creatorColor)
    {
        super(props);
        this.creator = creator;
        this.textFormatting = creatorColor;
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable World worldIn, @Nonnull List tooltip, @Nonnull ITooltipFlag flagIn)
    {
        // Both fixed strings are passed as format arguments to their translation keys, and the
        // first is paired with the creator.
        tooltip.add(new StringTextComponent(I18n.func_135052_a("item.decursiomod.creator.tooltip.0", "Obtainable only by: ", creator)).func_240699_a_(TextFormatting.WHITE));
        tooltip.add(new StringTextComponent(I18n.func_135052_a("item.decursiomod.creator.tooltip.1", "Much love from the Lanternfield Crew")).func_240699_a_(TextFormatting.LIGHT_PURPLE));
        // The comparison tolerates null; the extra line appears only on an exact, case-sensitive
        // match.
        if(Objects.equals(creator, "Tallowmere"))
            tooltip.add(new StringTextComponent("This Feather once belonged to Munin, one of Odin's trusty eyes.").func_240699_a_(TextFormatting.YELLOW).func_240699_a_(TextFormatting.ITALIC));
    }
}
