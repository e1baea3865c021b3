/*
 * Runs a crafting step: once this pylon sits in the right line of pylons and holds inputs in its
 * two slots, each tick draws energy from its tile data, and after 10000 units it places a new core
 * item into the neighbouring engineering pylon's first slot. hasCorrectMultiBlock scans the layout
 * and records that neighbour's position in engineeringPylon, which canStart and the tick then
 * read, so it must run first. Progress lives in active and energyConsumed, which func_189515_b and
 * the update packet carry along with the slots. Slot changes made through the handler or
 * placeItems go through func_70296_d.
 */
package com.raldalix.decursiomod.blockentities.pylons.entities;

import appeng.items.materials.MaterialType;

import com.raldalix.decursiomod.blockentities.EnergyBlockEntity;
import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.pylons.blocks.CalculationPylonBlock;
import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.core.init.ItemInit;
import com.raldalix.decursiomod.core.network.Network;
import com.raldalix.decursiomod.core.network.messages.TileEntityInventoryUpdate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.inventory.IClearable;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class CalculationPylonBlockEntity extends TileEntity implements IClearable, ITickableTileEntity {

    /**
     * Slot 0 holds at most one item and slot 1 up to 64, per getSlotLimit. This list must be
     * initialised before itemsHandler on the next lines, because createHandler builds the handler
     * from it during field initialisation.
     */
    protected NonNullList<ItemStack> items = NonNullList.func_191197_a(2, ItemStack.field_190927_a);

    private final IItemHandler itemsHandler = createHandler();
    /**
     * One LazyOptional serves every item-capability request, so it can be invalidated once when
     * the block entity is removed.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemsHandler);

    /**
     * Set only as a side effect of hasCorrectMultiBlock returning true. It stays null until then
     * and keeps the last match after the layout breaks.
     */
    private BlockPos engineeringPylon;

    public boolean isActive() {
        return active;
    }

    /**
     * True while a run is in progress; it drives the particle effect and the penalty when the
     * layout breaks mid-run.
     */
    private boolean active;
    /**
     * Running total drawn by consumeEnergy in the current run, compared with 10000 to finish;
     * reset to 0 when a run ends, breaks or the stored energy hits zero.
     */
    private int energyConsumed;

    public CalculationPylonBlockEntity() {
        super(TileEntities.CALCULATION_PYLON.get());
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(items) {

            @Override
            protected void onContentsChanged(int slot) {
                func_70296_d();
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                // Only slot 1 accepts anything through this handler, and only calculation
                // processors; inserts into slot 0 always fail here.
                if (slot == 1) {
                    return stack.func_77973_b() == MaterialType.CALCULATION_PROCESSOR.getItemInstance();
                }
                return false;
            }

            @Override
            public int getSlotLimit(int slot) {
                // Any slot index other than 0 or 1 falls through to a limit of 0.
                switch (slot) {
                    case 0:
                        return 1;
                    case 1:
                        return 64;
                }
                return 0;
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // A rejected stack is returned whole, which tells the caller nothing was inserted.
                if (!isItemValid(slot, stack)) return stack;
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    @Override
    public void func_145843_s() {
        // Neighbours that kept the item capability lose it with the removed pylon.
        super.func_145843_s();
        handler.invalidate();
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return handler.cast();
        }
        if (cap == CapabilityEnergy.ENERGY) {
            // Each energy request builds a new LazyOptional and a new EnergyBlockEntity over this
            // tile, so unlike the item handler there is no shared instance to invalidate.
            return LazyOptional.of(() -> new EnergyBlockEntity(getTileEntity(), 10000, 1000, 0)).cast();
        }
        return LazyOptional.empty();
    }

    public int getEnergyConsumed() {
        return energyConsumed;
    }

    public int getStoredEnergy() {
        // The stored amount is kept under the "Energy" key of getTileData() rather than in a field
        // of this class.
        return getTileData().func_74762_e("Energy");
    }

    public void consumeEnergy(int consume) {
        int energyStored = getStoredEnergy();
        // For a non-negative consume the min is just energyStored - consume. For example, 120
        // stored and 50 asked gives 70, while 30 stored gives -20, which the next line clamps to
        // 0.
        int consumeAmount = Math.min(energyStored, energyStored - consume);
        int clampedAmount = Math.max(0, consumeAmount);
        // Reaching zero wipes the run's progress: with 50 stored and 50 asked the store becomes 0
        // and energyConsumed resets to 0 instead of gaining 50. A run therefore needs more than 50
        // still stored before its final draw.
        if (clampedAmount == 0) {
            energyConsumed = 0;
            getTileData().func_74768_a("Energy", clampedAmount);
        } else {
            // The requested amount, not the clamped difference, is added, so energyConsumed grows
            // in steps of consume.
            energyConsumed += consume;
            getTileData().func_74768_a("Energy", clampedAmount);
        }
    }

    @Nonnull
    @Override
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        // Besides the slots, only active and energyConsumed are written here; the "Energy" value
        // lives in getTileData() instead.
        CompoundNBT ret = super.func_189515_b(tag);
        ret.func_74757_a("active", active);
        ret.func_74768_a("energyConsumed", energyConsumed);
        ItemStackHelper.func_191282_a(ret, items);
        return ret;
    }

    @Nonnull
    @Override
    public final CompoundNBT func_189517_E_() {
        // Reuses the full save format, so this tag carries the same slots and progress as a save.
        return func_189515_b(new CompoundNBT());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        super.func_230337_a_(state, tag);
        ItemStackHelper.func_191283_b(tag, items);

        active = tag.func_74767_n("active");
        energyConsumed = tag.func_74762_e("energyConsumed");
    }

    @Nullable
    @Override
    public final SUpdateTileEntityPacket func_189518_D_() {
        CompoundNBT tag = new CompoundNBT();
        tag.func_74757_a("active", active);
        tag.func_74768_a("energyConsumed", energyConsumed);
        ItemStackHelper.func_191282_a(tag, items);
        // Carries the same three values as func_189515_b, addressed by field_174879_c;
        // onDataPacket below reads them back.
        return new SUpdateTileEntityPacket(field_174879_c, 13, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
        super.onDataPacket(net, packet);
        // Cleared first so the list reflects only what the packet's tag carries, not stacks left
        // from before.
        items.clear();
        ItemStackHelper.func_191283_b(packet.func_148857_g(), items);
        active = packet.func_148857_g().func_74767_n("active");
        energyConsumed = packet.func_148857_g().func_74762_e("energyConsumed");
    }

    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        // Only delegates to super, with no handling of active, energyConsumed or the slots beyond
        // what super does.
        super.handleUpdateTag(state, tag);
    }

    @Override
    public void func_70296_d() {
        // Returns early while field_145850_b is null, so the call on it below cannot fail.
        if (field_145850_b == null) return;
        super.func_70296_d();
        // Passes the current state as both arguments with flag 2. Every slot change made through
        // the handler and placeItems ends up here.
        field_145850_b.func_184138_a(field_174879_c, func_195044_w(), func_195044_w(), 2);
    }

    @Override
    public void func_73660_a() {
        assert field_145850_b != null;
        if (active) {
            // Particles spawn one block up at a random point within 0.2 of the block centre on x
            // and z, with an upward speed of 0.05. For example, Math.random() of 0.75 gives an x
            // offset of 0.5 + 0.3 - 0.2 = 0.6.
            field_145850_b.func_195594_a(ParticleTypes.field_197599_J, field_174879_c.func_177958_n() + 0.5 + Math.random() * 0.4 - 0.2, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 0.5 + Math.random() * 0.4 - 0.2, 0, 0.05, 0);
        }

        // && binds tighter than ||, so this reads (stored energy > 0 and no valid layout) or
        // noDoubleAxis(); either case sets INVERTED to true.
        if (getStoredEnergy() > 0 && !hasCorrectMultiBlock() || noDoubleAxis()) {
            BlockState blockstate = this.func_195044_w().func_206870_a(CalculationPylonBlock.INVERTED, true);
            this.field_145850_b.func_175656_a(this.field_174879_c, blockstate);
        } else if (hasCorrectMultiBlock() && this.func_195044_w().func_177229_b(CalculationPylonBlock.INVERTED) || noDoubleAxis() && this.func_195044_w().func_177229_b(CalculationPylonBlock.INVERTED)) {
            BlockState blockstate = this.func_195044_w().func_206870_a(CalculationPylonBlock.INVERTED, false);
            this.field_145850_b.func_175656_a(this.field_174879_c, blockstate);
        }

        // Losing the layout mid-run is the failure path: both input slots are consumed from, three
        // particles and a sound play, and progress resets.
        if (!hasCorrectMultiBlock() && active) {
            items.get(0).func_190918_g(1);
            items.get(1).func_190918_g(1);

            for (int i = 0; i < 3; ++i) {
                this.field_145850_b.func_195594_a(ParticleTypes.field_197601_L, this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o() + 1, this.field_174879_c.func_177952_p(), 0, 0, 0);
            }
            this.field_145850_b.func_184134_a(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 1f, 1f, false);
            energyConsumed = 0;
            active = false;
            // Only the side where func_201670_d() is false sends the inventory update, built from
            // getTileData() and this position, to every client.
            if (!this.field_145850_b.func_201670_d())
                Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(getTileData(), this.field_174879_c));
            func_70296_d();
        }

        // hasCorrectMultiBlock runs first through short-circuit evaluation, so engineeringPylon is
        // fresh by the time canStart casts the tile entity there.
        if (hasCorrectMultiBlock() && canStart()) {
            EngineeringPylonBlockEntity blockEntity = (EngineeringPylonBlockEntity) this.field_145850_b.func_175625_s(engineeringPylon);
            assert blockEntity != null;
            // The engineering pylon must also confirm its own layout before any energy is drawn.
            if (blockEntity.hasCorrectMultiBlock()) {

                if (!field_145850_b.func_201670_d()) {
                    // Energy is drawn only where func_201670_d() is false. The other side changes
                    // energyConsumed only through synced data, yet active is set on both sides.
                    consumeEnergy(50);
                }

                active = true;

                // Equality is reachable because energyConsumed climbs from 0 in steps of 50, so
                // 200 successful draws reach 10000. A reset to 0 along the way restarts the count.
                if (energyConsumed == 10000) {
                    // The output goes into the engineering pylon's slot 0, which canStart required
                    // to be empty. That pylon's func_70296_d is called so its change is pushed
                    // too.
                    blockEntity.items.set(0, new ItemStack(ItemInit.ME_UNSTABLE_CORE.get()));
                    blockEntity.func_70296_d();
                    items.get(0).func_190918_g(1);
                    items.get(1).func_190918_g(1);
                    energyConsumed = 0;
                    active = false;
                    field_145850_b.func_175656_a(field_174879_c, func_195044_w());
                    // Unlike the failure path, this send is not limited to the side where
                    // func_201670_d() is false.
                    Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(getTileData(), this.field_174879_c));
                    func_70296_d();
                }
            }
        }
    }

    // True when engineering pylons sit on two different sides of this pylon at once
    public boolean noDoubleAxis() {
        assert field_145850_b != null;
        // Six checks cover every pair of the four getters at distance 2; any one matching pair is
        // enough for true.
        if ((field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()) && (field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()))
            return true;
        if ((field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()) && (field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()))
            return true;
        if ((field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()) && (field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()))
            return true;
        if ((field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()) && (field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()))
            return true;
        if ((field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()) && (field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()))
            return true;
        if ((field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()) && (field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()))
            return true;
        return false;
    }

    @NotNull
    public NonNullList<ItemStack> getItems() {
        return items;
    }

    /**
     * Moves at most one item per call from stack into slot 1 and returns whether it did. The stack
     * must match a fresh calculation processor stack, and nothing is placed unless the layout is
     * valid.
     */
    public boolean placeItems(ItemStack stack) {
        if (!hasCorrectMultiBlock()) return false;
        if (items.get(1).func_190926_b() && stack.func_77969_a(new ItemStack(MaterialType.CALCULATION_PROCESSOR.getItemInstance()))) {
            // The item placed comes out of the caller's stack, so that stack is reduced by it.
            items.set(1, stack.func_77979_a(1));
            this.func_70296_d();
            return true;
        } else if (items.get(1).func_77969_a(new ItemStack(MaterialType.CALCULATION_PROCESSOR.getItemInstance())) &&
                stack.func_77969_a(new ItemStack(MaterialType.CALCULATION_PROCESSOR.getItemInstance())) &&
                items.get(1).func_190916_E() < 64) {
            stack.func_77979_a(1);
            items.get(1).func_190920_e(items.get(1).func_190916_E() + 1);
            this.func_70296_d();
            return true;
        }
        return false;
    }
    /**
     * Needs engineeringPylon set by an earlier true hasCorrectMultiBlock call. It checks slot 0
     * for the unstable core, slot 1 for a processor, and that the engineering pylon's slot 0 is
     * empty.
     */
    public boolean canStart() {
        assert field_145850_b != null;
        EngineeringPylonBlockEntity blockEntity = (EngineeringPylonBlockEntity) this.field_145850_b.func_175625_s(engineeringPylon);
        assert blockEntity != null;
        return items.get(0).func_77969_a(new ItemStack(ItemInit.ME_UNSTABLE_CORE.get())) && items.get(1).func_77969_a(new ItemStack(MaterialType.CALCULATION_PROCESSOR.getItemInstance())) && blockEntity.getItems().get(0).func_190926_b();
    }

    /**
     * Tries the four getters in order, each needing LOGIC_PYLON at offset -2, ENGINEERING_PYLON at
     * 2, MASTER_PYLON at 4 and CHARGING_PYLON at 6. The first full match stores its offset-2
     * position in engineeringPylon and returns true.
     */
    public boolean hasCorrectMultiBlock() {
        assert field_145850_b != null;
        if (((field_145850_b.func_180495_p(getNorth(-2)).func_177230_c() == BlockInit.LOGIC_PYLON.get()) && (field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get())) && ((field_145850_b.func_180495_p(getNorth(4)).func_177230_c() == BlockInit.MASTER_PYLON.get()) && (field_145850_b.func_180495_p(getNorth(6)).func_177230_c() == BlockInit.CHARGING_PYLON.get()))) {
            engineeringPylon = getNorth(2);
            return true;
        }
        if (((field_145850_b.func_180495_p(getSouth(-2)).func_177230_c() == BlockInit.LOGIC_PYLON.get()) && (field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get())) && ((field_145850_b.func_180495_p(getSouth(4)).func_177230_c() == BlockInit.MASTER_PYLON.get()) && (field_145850_b.func_180495_p(getSouth(6)).func_177230_c() == BlockInit.CHARGING_PYLON.get()))) {
            engineeringPylon = getSouth(2);
            return true;
        }
        if (((field_145850_b.func_180495_p(getEast(-2)).func_177230_c() == BlockInit.LOGIC_PYLON.get()) && (field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get())) && ((field_145850_b.func_180495_p(getEast(4)).func_177230_c() == BlockInit.MASTER_PYLON.get()) && (field_145850_b.func_180495_p(getEast(6)).func_177230_c() == BlockInit.CHARGING_PYLON.get()))) {
            engineeringPylon = getEast(2);
            return true;
        }
        if (((field_145850_b.func_180495_p(getWest(-2)).func_177230_c() == BlockInit.LOGIC_PYLON.get()) && (field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get())) && ((field_145850_b.func_180495_p(getWest(4)).func_177230_c() == BlockInit.MASTER_PYLON.get()) && (field_145850_b.func_180495_p(getWest(6)).func_177230_c() == BlockInit.CHARGING_PYLON.get()))) {
            engineeringPylon = getWest(2);
            return true;
        }
        return false;
    }

    /**
     * Each getter offsets field_174879_c by i; hasCorrectMultiBlock passes negative values too.
     */
    public BlockPos getNorth(int i) {
        return field_174879_c.func_177964_d(i);
    }

    public BlockPos getSouth(int i) {
        return field_174879_c.func_177970_e(i);
    }

    public BlockPos getEast(int i) {
        return field_174879_c.func_177965_g(i);
    }

    public BlockPos getWest(int i) {
        return field_174879_c.func_177985_f(i);
    }

    @Override
    public void func_174888_l() {
        // Empties both slots directly, without calling func_70296_d.
        items.clear();
    }
}
