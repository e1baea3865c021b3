/*
 * Runs a pylon that, while a line of other pylon blocks stands around it, draws stored energy 50
 * at a time into a progress counter and, once that counter equals capacity, puts an
 * ME_UNSTABLE_CORE into the charging pylon's slot 0 and spends one item from each of its own two
 * slots. On each call, func_73660_a checks the line through hasCorrectMultiBlock, which also
 * records chargingPylon for canStart and the start step to read. It also sets the block's INVERTED
 * property, and it resets progress when the line breaks mid-run. active, energyConsumed and items
 * are written and read under the same keys by the save, load and packet methods. Stored energy is
 * kept apart, as "Energy" in getTileData().
 */
package com.raldalix.decursiomod.blockentities.pylons.entities;

import com.raldalix.decursiomod.blockentities.EnergyBlockEntity;
import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.pylons.blocks.MasterPylonBlock;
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

public class MasterPylonBlockEntity extends TileEntity implements IClearable, ITickableTileEntity {

    /**
     * Serves both as the first size given to each EnergyBlockEntity and as the energyConsumed
     * total that finishes a run: at 50 per draw that is 10000 / 50 = 200 draws.
     */
    private final int capacity = 10000;
    /**
     * Built with size 2, which matches the slot indices 0 and 1 used by the handler and the step
     * logic.
     */
    protected NonNullList<ItemStack> items = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    /**
     * Fields initialise in textual order, so items already holds its list when createHandler runs
     * here; moving items below this line would hand the handler null.
     */
    private final IItemHandler itemsHandler = createHandler();
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> itemsHandler);
    /**
     * Written only by hasCorrectMultiBlock and never saved, so after a load it stays null until
     * that method first finds a line.
     */
    private BlockPos chargingPylon;
    private boolean active;
    /**
     * Counts energy drawn in the current run; zeroed on completion, on a broken line, and when
     * consumeEnergy finds too little energy.
     */
    private int energyConsumed;

    public MasterPylonBlockEntity() {
        super(TileEntities.MASTER_PYLON.get());
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Inserts made through this handler are limited to MASTER_CONTROL_PROCESSOR items in slot 1;
     * slot 0 takes nothing here even though its limit is 1.
     */
    private ItemStackHandler createHandler() {
        return new ItemStackHandler(items) {
            @Override
            protected void onContentsChanged(int slot) {
                // Routes every handler change through this class's func_70296_d override.
                func_70296_d();
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                // Slot 0 and any index other than 1 fall to default and reject every stack.
                switch (slot) {
                    case 1:
                        return stack.func_77973_b() == ItemInit.MASTER_CONTROL_PROCESSOR.get();
                    default:
                        return false;
                }
            }

            @Override
            public int getSlotLimit(int slot) {
                // Unknown indices get a limit of 0.
                switch (slot) {
                    case 0:
                        return 1;
                    case 1:
                        return 64;
                    default:
                        return 0;
                }
            }

            @Override
            @Nonnull
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // Returning the whole stack unchanged reports that nothing was inserted.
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
        handler.invalidate();
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The item capability hands out the one shared handler; the energy branch builds a new
        // LazyOptional and a new EnergyBlockEntity on every call, and any other capability gets an
        // empty optional.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return handler.cast();
        else if (cap == CapabilityEnergy.ENERGY)
            return LazyOptional.of(() -> new EnergyBlockEntity(this.getTileEntity(), capacity, 1000, 0)).cast();
        else return LazyOptional.empty();

    }


    public int getEnergyConsumed() {
        return energyConsumed;
    }

    /**
     * Reads the int stored as "Energy" in getTileData(), which none of this class's save or packet
     * methods write.
     */
    public int getStoredEnergy() {
        return getTileData().func_74762_e("Energy");
    }

    public void consumeEnergy(int consume) {
        int energyStored = getStoredEnergy();

        // Computes the stored value left after the draw, clamped at 0: stored 120, consume 50
        // gives min(120, 70) = 70. Stored 30 gives min(30, -20) = -20, then 0.
        int consumeAmount = Math.min(energyStored, energyStored - consume);
        consumeAmount = Math.max(0, consumeAmount);
        // A result of 0 zeroes the run's progress instead of adding to it, even when stored equals
        // consume exactly (50 - 50 = 0).
        if (consumeAmount == 0) {
            energyConsumed = 0;
            getTileData().func_74768_a("Energy", consumeAmount);
            return;
        }
        energyConsumed += consume;
        getTileData().func_74768_a("Energy", consumeAmount);
    }

    @Override
    @Nonnull
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        // Adds active, energyConsumed and items to the tag super filled; func_230337_a_ must read
        // the same keys.
        CompoundNBT ret = super.func_189515_b(tag);
        ret.func_74757_a("active", active);
        ret.func_74768_a("energyConsumed", energyConsumed);
        ItemStackHelper.func_191282_a(ret, items);
        return ret;
    }

    @Override
    @Nonnull
    public final CompoundNBT func_189517_E_() {
        // Reuses the full save, so this tag also carries whatever super writes.
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        // Loads items before the two flags; keys mirror func_189515_b.
        super.func_230337_a_(state, tag);
        ItemStackHelper.func_191283_b(tag, items);
        active = tag.func_74767_n("active");
        energyConsumed = tag.func_74762_e("energyConsumed");
    }

    @Override
    public final SUpdateTileEntityPacket func_189518_D_() {
        // Builds the packet tag by hand with the same three entries as func_189515_b but without
        // super's data; onDataPacket reads them back.
        CompoundNBT tag = new CompoundNBT();
        tag.func_74757_a("active", active);
        tag.func_74768_a("energyConsumed", energyConsumed);
        ItemStackHelper.func_191282_a(tag, items);
        return new SUpdateTileEntityPacket(this.field_174879_c, 13, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
        super.onDataPacket(net, packet);
        // Clearing first keeps stacks from before the packet from carrying over into slots the tag
        // does not set.
        items.clear();
        ItemStackHelper.func_191283_b(packet.func_148857_g(), items);
        active = packet.func_148857_g().func_74767_n("active");
        energyConsumed = packet.func_148857_g().func_74762_e("energyConsumed");
    }

    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        super.handleUpdateTag(state, tag);

    }

    @Override
    public void func_70296_d() {
        // Guard for calls made while field_145850_b is still null, where the world call below
        // would fail.
        if (this.field_145850_b == null) return;
        super.func_70296_d();
        // Passes the current state as both old and new state, so only the notification is sent,
        // with no state change.
        this.field_145850_b.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2);
    }

    @Override
    public void func_73660_a() {
        assert field_145850_b != null;
        // While active, spawns a particle one block up, offset within [-0.2, 0.2) of the block
        // centre on both horizontal axes.
        if (active)
            this.field_145850_b.func_195594_a(ParticleTypes.field_197599_J,
                    this.func_174877_v().func_177958_n() + 0.5 + Math.random() * 0.4 - 0.2,
                    this.func_174877_v().func_177956_o() + 1,
                    this.func_174877_v().func_177952_p() + 0.5 + Math.random() * 0.4 - 0.2,
                    0.0D,
                    0.05D,
                    0.0D);

        // && binds tighter than ||, so this reads (energy > 0 && no line) || noDoubleAxis(): two
        // charging pylons at distance 2 set INVERTED true even with a correct line. The else
        // branch clears INVERTED when a line is found and the flag is set.
        if (getStoredEnergy() > 0 && !hasCorrectMultiBlock() || noDoubleAxis()) {
            BlockState blockstate = this.func_195044_w().func_206870_a(MasterPylonBlock.INVERTED, true);
            this.field_145850_b.func_175656_a(this.func_174877_v(), blockstate);
        } else if (hasCorrectMultiBlock() && func_195044_w().func_177229_b(MasterPylonBlock.INVERTED) ||
                noDoubleAxis() && func_195044_w().func_177229_b(MasterPylonBlock.INVERTED)) {
            BlockState blockstate = this.func_195044_w().func_206870_a(MasterPylonBlock.INVERTED, false);
            this.field_145850_b.func_175656_a(this.func_174877_v(), blockstate);
        }

        // A broken line while active costs one item from each slot and drops all progress. The
        // server then sends the tile data to every player.
        if (!hasCorrectMultiBlock() && active) {
            // Shrinks both slots by one each, whatever they hold.
            items.get(0).func_190918_g(1);
            items.get(1).func_190918_g(1);
            for (int i = 0; i < 3; i++) {
                this.field_145850_b.func_195594_a(ParticleTypes.field_197601_L,
                        this.field_174879_c.func_177958_n(),
                        this.field_174879_c.func_177956_o() + 1,
                        this.field_174879_c.func_177952_p(),
                        0.0, 0.0, 0.0);
            }
            this.field_145850_b.func_184134_a(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 1.0F, 1.0F, false);
            this.energyConsumed = 0;
            active = false;
            // The send is skipped when field_145850_b.func_201670_d() is true; setting active
            // false before func_70296_d stops the next call from taking this branch again.
            if (!this.field_145850_b.func_201670_d())
                Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(this.getTileData(), this.func_174877_v()));
            func_70296_d();

        }

        // && short-circuits, so canStart only runs after hasCorrectMultiBlock has just stored
        // chargingPylon for this line.
        if (hasCorrectMultiBlock() && canStart()) {
            ChargingPylonBlockEntity blockEntity = (ChargingPylonBlockEntity) field_145850_b.func_175625_s(chargingPylon);
            assert blockEntity != null;
            if (blockEntity.hasCorrectMultiBlock()) {
                // Energy is only drawn when field_145850_b.func_201670_d() is false; on the other
                // side energyConsumed changes only through loads and packets.
                if (!field_145850_b.func_201670_d())
                    consumeEnergy(50);
                active = true;
                // Exact equality works because each successful draw adds 50 from 0, landing on
                // 10000 after 200 draws; a draw that finds too little energy resets the count to
                // 0.
                if (energyConsumed == capacity) {
                    // Overwrites the charging pylon's slot 0, which canStart required to be empty,
                    // then calls that pylon's func_70296_d.
                    blockEntity.items.set(0, new ItemStack(ItemInit.ME_UNSTABLE_CORE.get()));
                    blockEntity.func_70296_d();

                    items.get(0).func_190918_g(1);
                    items.get(1).func_190918_g(1);
                    this.energyConsumed = 0;
                    active = false;
                    // Sets the block to the state it already has before sending tile data to all
                    // players; unlike the broken-line send, this one has no func_201670_d guard.
                    this.field_145850_b.func_175656_a(this.func_174877_v(), this.func_195044_w());
                    Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(this.getTileData(), this.func_174877_v()));
                    func_70296_d();
                }


            }

        }


    }


    // True when charging pylons sit two blocks away on more than one side
    public boolean noDoubleAxis() {
        assert field_145850_b != null;
        // Tests all six pairs of the four distance-2 positions, so this is true whenever two or
        // more of them hold CHARGING_PYLON.
        if (field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get() &&
                field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) return true;
        else if (field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get() &&
                field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) return true;
        else if (field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get() &&
                field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) return true;
        else if (field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get() &&
                field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) return true;
        else if (field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get() &&
                field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) return true;
        else if (field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get() &&
                field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) return true;
        return false;
    }


    public NonNullList<ItemStack> getItems() {
        return this.items;
    }

    public boolean placeItems(ItemStack stack) {
        // Only slot 1 is ever filled here, and only while the pylon line is in place.
        if (!hasCorrectMultiBlock()) return false;
        if (items.get(1).func_190926_b() && stack.func_77969_a(new ItemStack(ItemInit.MASTER_CONTROL_PROCESSOR.get()))) {
            // Empty slot: func_77979_a(1) takes one item off the caller's stack and stores it.
            items.set(1, stack.func_77979_a(1));
            func_70296_d();
            return true;
        } else if (items.get(1).func_77969_a(new ItemStack(ItemInit.MASTER_CONTROL_PROCESSOR.get())) &&
                stack.func_77969_a(new ItemStack(ItemInit.MASTER_CONTROL_PROCESSOR.get())) &&
                items.get(1).func_190916_E() < 64) {
            // Partly filled slot: takes one item from the caller's stack and drops what
            // func_77979_a returns, then adds one to slot 1, up to the 64 that getSlotLimit
            // allows.
            stack.func_77979_a(1);
            items.get(1).func_190920_e(items.get(1).func_190916_E() + 1);
            func_70296_d();
            return true;
        }
        return false;
    }

    public boolean canStart() {
        assert field_145850_b != null;
        // Needs chargingPylon already set; the start step makes sure of this by calling
        // hasCorrectMultiBlock first. Starting needs an ME_UNSTABLE_CORE in slot 0, a processor in
        // slot 1 and an empty charging pylon slot 0.
        ChargingPylonBlockEntity blockEntity = (ChargingPylonBlockEntity) field_145850_b.func_175625_s(chargingPylon);
        assert blockEntity != null;
        return items.get(0).func_77969_a(new ItemStack(ItemInit.ME_UNSTABLE_CORE.get())) &&
                items.get(1).func_77969_a(new ItemStack(ItemInit.MASTER_CONTROL_PROCESSOR.get())) &&
                blockEntity.getItems().get(0).func_190926_b();
    }

    // Looks for the pylon line in each direction and remembers where its charging pylon is
    public boolean hasCorrectMultiBlock() {
        assert field_145850_b != null;
        // Tries getNorth, getSouth, getEast, then getWest, each at -6 LOGIC, -4 CALCULATION, -2
        // ENGINEERING and +2 CHARGING; the first match wins.
        if (field_145850_b.func_180495_p(getNorth(-6)).func_177230_c() == BlockInit.LOGIC_PYLON.get() &&
                field_145850_b.func_180495_p(getNorth(-4)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                field_145850_b.func_180495_p(getNorth(-2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get() &&
                field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            chargingPylon = getNorth(2);
            return true;
        } else if (field_145850_b.func_180495_p(getSouth(-6)).func_177230_c() == BlockInit.LOGIC_PYLON.get() &&
                field_145850_b.func_180495_p(getSouth(-4)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                field_145850_b.func_180495_p(getSouth(-2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get() &&
                field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            chargingPylon = getSouth(2);
            return true;
        } else if (field_145850_b.func_180495_p(getEast(-6)).func_177230_c() == BlockInit.LOGIC_PYLON.get() &&
                field_145850_b.func_180495_p(getEast(-4)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                field_145850_b.func_180495_p(getEast(-2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get() &&
                field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            chargingPylon = getEast(2);
            return true;
        } else if (field_145850_b.func_180495_p(getWest(-6)).func_177230_c() == BlockInit.LOGIC_PYLON.get() &&
                field_145850_b.func_180495_p(getWest(-4)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                field_145850_b.func_180495_p(getWest(-2)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get() &&
                field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            chargingPylon = getWest(2);
            return true;
        }
        // On failure chargingPylon keeps whatever position an earlier match stored.
        return false;
    }

    /**
     * Offsets field_174879_c by i through one position call; the structure checks pass negative i
     * for the pylons on the far side.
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


    @Override
    public void func_174888_l() {
        // Empties only the item slots; active, energyConsumed and the stored "Energy" are left as
        // they are.
        items.clear();
    }
}
