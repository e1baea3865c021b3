/*
 * Runs one pylon of a multiblock build. Each tick it checks for a line of logic, calculation,
 * master and charging pylons through its own position. While that structure holds and its two
 * slots carry an unstable core and an engineering processor, it drains 50 stored energy per server
 * tick and counts the amount. When the count reaches capacity, it puts an unstable core into the
 * master pylon's first slot and uses one item from each of its own slots. If the structure breaks
 * mid-run, those items are lost instead. State reaches clients through NBT, the block-update
 * packet and a network message.
 */
package com.raldalix.decursiomod.blockentities.pylons.entities;

import appeng.items.materials.MaterialType;

import com.raldalix.decursiomod.blockentities.EnergyBlockEntity;
import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.pylons.blocks.EngineeringPylonBlock;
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

public class EngineeringPylonBlockEntity extends TileEntity implements IClearable, ITickableTileEntity {

    /**
     * Target for energyConsumed; with 50 drained per tick, finishing takes 10000 / 50 = 200
     * consuming ticks. It is also the capacity handed to each energy wrapper.
     */
    private final int capacity = 10000;
    /**
     * Slot 0 is meant for the unstable core and slot 1 for engineering processors; canStart, the
     * tick and placeItems index these two positions directly.
     */
    protected NonNullList<ItemStack> items = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    /**
     * The handler is built over this same list, so handler writes and direct writes to items see
     * one shared inventory.
     */
    private final IItemHandler itemsHandler = createHandler();
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemsHandler);

    /**
     * Filled in only as a side effect of hasCorrectMultiBlock; canStart and the tick look up the
     * master tile here, so that check has to run before them.
     */
    private BlockPos masterPylon;
    private boolean active;
    /**
     * Running total of energy drained for the current craft; it is reset to 0 on completion, on a
     * structure break, or when the energy buffer runs dry.
     */
    private int energyConsumed;

    public EngineeringPylonBlockEntity() {
        super(TileEntities.ENGINEERING_PYLON.get());
    }

    public boolean isActive() {
        return active;
    }

    private ItemStackHandler createHandler() {
        // Every content change goes through the overridden dirty-marking below, which also pushes
        // a block update to clients.
        return new ItemStackHandler(this.items) {
            protected void onContentsChanged(int slot) {
                EngineeringPylonBlockEntity.this.func_70296_d();
            }

            // Only slot 1 accepts anything, and only engineering processors; slot 0 rejects
            // everything through the handler, so the core cannot be inserted by automation.
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                if (slot == 1) {
                    return stack.func_77973_b() == MaterialType.ENGINEERING_PROCESSOR.getItemInstance();
                }
                return false;
            }

            // Slots outside 0 and 1 report a limit of 0.
            public int getSlotLimit(int slot) {
                switch (slot) {
                    case 0:
                        return 1;
                    case 1:
                        return 64;
                }
                return 0;
            }

            @Override
            @Nonnull
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // The validity check is repeated here so that rejected stacks come back whole,
                // both in simulation and for real.
                if (!isItemValid(slot, stack)) {
                    return stack;
                }
                return super.insertItem(slot, stack, simulate);
            }

        };
    }

    @Override
    public void func_145843_s() {
        // Neighbours that kept the item capability lose it with the removed pylon.
        super.func_145843_s();
        // Invalidating after the superclass removal makes any cached LazyOptional of the item
        // handler report absent.
        handler.invalidate();
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {

        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return handler.cast();
        if (cap == CapabilityEnergy.ENERGY) {
            // A new wrapper is built on every query, given this tile and the capacity; nothing is
            // cached, unlike the item handler.
            return LazyOptional.of(() -> new EnergyBlockEntity(getTileEntity(), capacity, 1000, 0)).cast();
        }

        return LazyOptional.empty();
    }

    public int getEnergyConsumed() {
        return energyConsumed;
    }

    public int getStoredEnergy() {
        // Energy is read from the Forge persistent data compound rather than a field, so it is
        // saved and loaded along with the superclass data.
        return this.getTileData().func_74762_e("Energy");
    }

    public void consumeEnergy(int consume) {
        CompoundNBT nbt = this.getTileData();
        int energyStored = getStoredEnergy();
        // For a positive consume this is simply stored minus consume, e.g. 120 - 50 = 70; the max
        // below then clamps negatives to 0.
        int capped = Math.min(energyStored, energyStored - consume);
        int remaining = Math.max(0,capped);

        // Reaching exactly 0 also counts as running dry, e.g. 30 stored with 50 asked gives 0.
        // Progress is thrown away instead of credited.
        if (remaining == 0) {
            energyConsumed = 0;
            nbt.func_74768_a("Energy", remaining);
            return;
        }
        // Credits the full requested amount, not the amount actually removed.
        energyConsumed += consume;
        nbt.func_74768_a("Energy", remaining);
    }

    @Override
    @Nonnull
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        CompoundNBT ret = super.func_189515_b(tag);
        ret.func_74757_a("active", this.active);
        ret.func_74768_a("energyConsumed", this.energyConsumed);
        // Empty stacks are left out of the saved list, which is why the client path below clears
        // before loading.
        ItemStackHelper.func_191282_a(ret, this.items);
        return ret;
    }

    @Nonnull
    @Override
    public final CompoundNBT func_189517_E_() {
        // The update tag sent with chunk data is the full save tag, so clients get items, active
        // and progress on first load.
        return func_189515_b(new CompoundNBT());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        super.func_230337_a_(state, tag);
        // Loading only overwrites slots that appear in the tag.
        ItemStackHelper.func_191283_b(tag, this.items);
        this.active = tag.func_74767_n("active");
        this.energyConsumed = tag.func_74762_e("energyConsumed");
    }

    @Override
    public final SUpdateTileEntityPacket func_189518_D_() {
        final CompoundNBT tag = new CompoundNBT();
        tag.func_74757_a("active", this.active);
        tag.func_74768_a("energyConsumed", this.energyConsumed);
        ItemStackHelper.func_191282_a(tag, this.items);
        // Carries only active, progress and items, not the superclass fields or the Energy value
        // in the persistent data.
        return new SUpdateTileEntityPacket(this.field_174879_c, 13, tag);
    }

    @Override
    public void onDataPacket(final NetworkManager net, final SUpdateTileEntityPacket packet) {
        super.onDataPacket(net, packet);
        // Cleared first because empty slots are absent from the packet; without this a client
        // would keep showing an item the server had used up.
        this.items.clear();
        ItemStackHelper.func_191283_b(packet.func_148857_g(), this.items);
        this.active = packet.func_148857_g().func_74767_n("active");
        this.energyConsumed = packet.func_148857_g().func_74762_e("energyConsumed");
    }


    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        super.handleUpdateTag(state, tag);
    }

    @Override
    public void func_70296_d() {
        // The world is null before the tile is placed or while it loads, and the update call below
        // needs it.
        if (this.field_145850_b == null) {
            return;
        }
        super.func_70296_d();
        // Flag 2 sends the block change to clients, which then request the update packet above;
        // that is how inventory edits become visible.
        this.field_145850_b.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2);
    }

    @Override
    public void func_73660_a() {
        assert field_145850_b != null;
        if (active) {
            // Adds one particle per tick at a random offset in [-0.2, 0.2) around the block's
            // centre, one block above it.
            this.field_145850_b.func_195594_a(ParticleTypes.field_197599_J, this.func_174877_v().func_177958_n() + 0.5 + Math.random() * 0.4 - 0.2, this.func_174877_v().func_177956_o()+1, this.func_174877_v().func_177952_p() + 0.5 + Math.random() * 0.4 - 0.2, 0.0, 0.05, 0.0);
        }

        // Because && binds tighter than ||, this reads (energy > 0 and no valid structure) or two
        // master pylons nearby, and either case sets INVERTED.
        if (getStoredEnergy() > 0 && !hasCorrectMultiBlock() || noDoubleAxis()) {
            BlockState blockstate = this.func_195044_w().func_206870_a(EngineeringPylonBlock.INVERTED, true);
            this.field_145850_b.func_175656_a(this.func_174877_v(), blockstate);
        } else if (hasCorrectMultiBlock() && this.func_195044_w().func_177229_b(EngineeringPylonBlock.INVERTED) || (noDoubleAxis() && this.func_195044_w().func_177229_b(EngineeringPylonBlock.INVERTED))) {
            BlockState blockstate = this.func_195044_w().func_206870_a(EngineeringPylonBlock.INVERTED, false);
            this.field_145850_b.func_175656_a(this.func_174877_v(), blockstate);
        }

        // A structure that breaks while running costs one core and one processor, shows three
        // smoke particles and plays a sound.
        if (!hasCorrectMultiBlock() && active) {
            items.get(0).func_190918_g(1);
            items.get(1).func_190918_g(1);
            for (int i = 0; i < 3; i++) {
                this.field_145850_b.func_195594_a(ParticleTypes.field_197601_L, this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o() + 1,  this.field_174879_c.func_177952_p(), 0.0D, 0.0D, 0.0D);
            }
            field_145850_b.func_184134_a(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 1f, 1f, false);

            this.energyConsumed = 0;

            active = false;

            // Only the server broadcasts the persistent data, so clients learn the reset energy
            // state.
            if (!field_145850_b.func_201670_d())
                Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(getTileData(), func_174877_v()));
            func_70296_d();
        }

        // Order matters: hasCorrectMultiBlock runs first and sets masterPylon, which canStart then
        // dereferences.
        if (hasCorrectMultiBlock() && canStart()) {

            MasterPylonBlockEntity blockEntity = (MasterPylonBlockEntity) field_145850_b.func_175625_s(masterPylon);
            assert blockEntity != null;
            // If the master's own structure is invalid, the rest of this tick is skipped.
            if (!blockEntity.hasCorrectMultiBlock()) {
                return;
            }
            if (!field_145850_b.func_201670_d()) {
                // Only the server drains energy, so energyConsumed advances there and reaches
                // clients through the update packet.
                consumeEnergy(50);
            }

            active = true;

            // Completion needs exact equality, which 50-per-tick steps from 0 hit after 200 ticks.
            if (energyConsumed == capacity) {
                // The new core replaces whatever is in the master's slot 0; canStart has already
                // required that slot to be empty.
                blockEntity.items.set(0, new ItemStack(ItemInit.ME_UNSTABLE_CORE.get()));
                blockEntity.func_70296_d();
                items.get(0).func_190918_g(1);
                items.get(1).func_190918_g(1);

                energyConsumed = 0;

                active = false;

                this.field_145850_b.func_175656_a(this.func_174877_v(), this.func_195044_w());

                Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(getTileData(), func_174877_v()));
                func_70296_d();
            }
        }
    }

    public NonNullList<ItemStack> getItems() { return items; }

    @Override
    public void func_174888_l () {
        this.items.clear();
    }

    /**
     * Returns true when any two of the four blocks two steps away in the four directions are
     * master pylons; the six branches cover each such pair.
     */
    public boolean noDoubleAxis () {
        assert field_145850_b != null;

        if (this.field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        } else if (this.field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        } else if (this.field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        } else if (this.field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        } else if (this.field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        } else if (this.field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        }
        return false;
    }

    /**
     * Takes one item from the given stack into slot 1. Example: slot 1 holds 63 and the player
     * holds 5 processors; afterwards the slot holds 64 and the player 4, and the next call fails
     * because the slot is full.
     */
    public boolean placeItems(ItemStack stack) {
        if (!hasCorrectMultiBlock())
            return false;
        // The comparison is by item, not count, so a stack of any size matches the single-item
        // reference.
        if (items.get(1).func_190926_b() && stack.func_77969_a(new ItemStack(MaterialType.ENGINEERING_PROCESSOR.getItemInstance()))) {
            items.set(1, stack.func_77979_a(1));
            func_70296_d();
            return true;
        }
        else if (items.get(1).func_77969_a(new ItemStack(MaterialType.ENGINEERING_PROCESSOR.getItemInstance())) && stack.func_77969_a(new ItemStack(MaterialType.ENGINEERING_PROCESSOR.getItemInstance())) && items.get(1).func_190916_E() < 64) {
            stack.func_77979_a(1);
            items.get(1).func_190920_e(items.get(1).func_190916_E() + 1);
            func_70296_d();
            return true;
        }
        return false;
    }

    /**
     * Reads masterPylon, so it depends on a prior successful hasCorrectMultiBlock call in the same
     * state.
     */
    public boolean canStart() {
        assert field_145850_b != null;
        MasterPylonBlockEntity blockEntity = (MasterPylonBlockEntity) field_145850_b.func_175625_s(masterPylon);
        assert blockEntity != null;

        // Starting needs the core in slot 0, a processor in slot 1 and an empty first slot on the
        // master.
        return items.get(0).func_77969_a(new ItemStack(ItemInit.ME_UNSTABLE_CORE.get())) &&
                items.get(1).func_77969_a(new ItemStack(MaterialType.ENGINEERING_PROCESSOR.getItemInstance())) && blockEntity.getItems().get(0).func_190926_b();
    }

    /**
     * Along one axis the layout must be logic at -4, calculation at -2, master at +2 and charging
     * at +4, with negative offsets pointing the opposite way. North is tried first, then south,
     * east and west, and the first match sets masterPylon.
     */
    public boolean hasCorrectMultiBlock() {
        assert field_145850_b != null;
        if (this.field_145850_b.func_180495_p(getNorth(-4)).func_177230_c() == BlockInit.LOGIC_PYLON.get() && this.field_145850_b.func_180495_p(getNorth(-2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() && this.field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getNorth(4)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            masterPylon = getNorth(2);
            return true;
        } else if (this.field_145850_b.func_180495_p(getSouth(-4)).func_177230_c() == BlockInit.LOGIC_PYLON.get() && this.field_145850_b.func_180495_p(getSouth(-2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() && this.field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getSouth(4)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            masterPylon = getSouth(2);
            return true;
        } else if (this.field_145850_b.func_180495_p(getEast(-4)).func_177230_c() == BlockInit.LOGIC_PYLON.get() && this.field_145850_b.func_180495_p(getEast(-2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() && this.field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getEast(4)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            masterPylon = getEast(2);
            return true;
        } else if (this.field_145850_b.func_180495_p(getWest(-4)).func_177230_c() == BlockInit.LOGIC_PYLON.get() && this.field_145850_b.func_180495_p(getWest(-2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() && this.field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.MASTER_PYLON.get() && this.field_145850_b.func_180495_p(getWest(4)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            masterPylon = getWest(2);
            return true;
        }
        return false;
    }

    /**
     * A negative i moves the other way, so getNorth(-4) is four blocks south.
     */
    public BlockPos getNorth(int i) {
        return this.field_174879_c.func_177964_d(i);
    }

    public BlockPos getSouth(int i) {
        return this.field_174879_c.func_177970_e(i);
    }

    public BlockPos getEast(int i) {
        return this.field_174879_c.func_177965_g(i);
    }

    public BlockPos getWest(int i) {
        return this.field_174879_c.func_177985_f(i);
    }
}
