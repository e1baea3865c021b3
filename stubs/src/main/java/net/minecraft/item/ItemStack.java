// Stand-in for Minecraft's ItemStack: an item, a count and an NBT tag, with the item's Forge capabilities.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack extends CapabilityProvider<ItemStack> {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        super(ItemStack.class);
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
        if (this.item != null) gatherCapabilities(this.item.initCapabilities(this, null));
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.AIR || count <= 0;
    }

    public Item func_77973_b() {
        return item == null || func_190926_b() ? Items.AIR : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void grow(int n) {
        func_190920_e(count + n);
    }

    public void func_190918_g(int n) {
        grow(-n);
    }

    public int func_77976_d() {
        return func_77973_b().getMaxStackSize();
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        // Capability data is not carried over here, while Minecraft passes the stack's serialized
        // capabilities into the copy.
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public ItemStack func_77979_a(int n) {
        int taken = Math.min(n, func_190916_E());
        ItemStack out = func_77946_l();
        out.func_190920_e(taken);
        func_190918_g(taken);
        return out;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && func_77973_b() == other.func_77973_b();
    }

    public boolean func_185136_b(ItemStack other) {
        return func_77969_a(other);
    }

    /** Equal tags; a missing tag counts as an empty one. */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        // Minecraft treats a missing tag and an empty tag as different, also compares
        // capabilities, and returns false when exactly one stack is empty.
        CompoundNBT ta = a.tag == null ? new CompoundNBT() : a.tag;
        CompoundNBT tb = b.tag == null ? new CompoundNBT() : b.tag;
        return ta.equals(tb);
    }

    @Nullable
    public CompoundNBT getTag() {
        return tag;
    }

    public void setTag(@Nullable CompoundNBT tag) {
        this.tag = tag;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    /**
     * Capability data is neither written as Minecraft's ForgeCaps entry here nor read back by
     * read.
     */
    public CompoundNBT write(CompoundNBT nbt) {
        ResourceLocation id = func_77973_b().getRegistryName();
        nbt.putString("id", id == null ? "minecraft:air" : id.toString());
        nbt.putByte("Count", (byte) func_190916_E());
        if (tag != null) nbt.put("tag", tag.copy());
        return nbt;
    }

    public static ItemStack read(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id")));
        if (item == null || item == Items.AIR) return field_190927_a;
        ItemStack stack = new ItemStack(item, nbt.getByte("Count"));
        if (nbt.contains("tag", 10)) stack.tag = nbt.getCompound("tag").copy();
        return stack;
    }

    /** No capabilities on an empty stack. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return func_190926_b() ? LazyOptional.empty() : super.getCapability(cap, side);
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b().getRegistryName();
    }
}
