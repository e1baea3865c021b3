// Stand-in for JEI's internal recipe layout: keeps each item slot's position, role and stacks.
package mezz.jei.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import net.minecraft.item.ItemStack;

public class StandInRecipeLayout implements IRecipeLayout {
    /** One slot: index, whether it is an input, its position and the stacks it cycles through (empty until set). */
    public static final class Slot {
        public final int index;
        public final boolean input;
        public final int x;
        public final int y;
        public final List<ItemStack> stacks = new ArrayList<>();

        Slot(int index, boolean input, int x, int y) {
            this.index = index;
            this.input = input;
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "Slot[" + index + (input ? " input" : " output") + " at " + x + "," + y + ": " + stacks + "]";
        }
    }

    /** Slots by index. */
    public final Map<Integer, Slot> slots = new TreeMap<>();

    private final IGuiItemStackGroup itemStacks = new IGuiItemStackGroup() {
        @Override
        public void init(int slotIndex, boolean input, int x, int y) {
            slots.put(slotIndex, new Slot(slotIndex, input, x, y));
        }

        @Override
        public void set(int slotIndex, List<ItemStack> stacks) {
            Slot slot = slots.get(slotIndex);
            if (slot == null) {
                throw new IllegalArgumentException("item slot " + slotIndex + " was set before init");
            }
            slot.stacks.clear();
            if (stacks != null) {
                slot.stacks.addAll(stacks);
            }
        }
    };

    @Override
    public IGuiItemStackGroup getItemStacks() {
        return itemStacks;
    }
}
