/*
 * Runs a crafting step for a row of pylon blocks: two slots take one ME_UNSTABLE_CORE and
 * LOGIC_PROCESSOR items, and each tick the entity checks that a calculation, engineering, master
 * and charging pylon stand 2, 4, 6 and 8 blocks away along one horizontal direction. While the
 * structure holds, the slots are filled and the other pylons' first slots are empty, the server
 * draws 50 energy per tick from the "Energy" key of getTileData. Once energyConsumed reaches
 * capacity, a core is placed in the calculation pylon's slot 0 and both local slots are reduced.
 * hasCorrectMultiBlock caches the four pylon positions, and canStart and canTransferItems read
 * those cached fields, so it must succeed first. The items, active and energyConsumed values are
 * written to the save tag and the update packet and read back on load and on receipt.
 */
package com.raldalix.decursiomod.blockentities.pylons.entities;

import appeng.items.materials.MaterialType;

import com.raldalix.decursiomod.blockentities.EnergyBlockEntity;
import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.pylons.blocks.LogicPylonBlock;
import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.core.init.ItemInit;
import com.raldalix.decursiomod.core.network.Network;
import com.raldalix.decursiomod.core.network.messages.TileEntityInventoryUpdate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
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
import net.minecraft.util.Hand;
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
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class LogicPylonBlockEntity extends TileEntity implements IClearable, ITickableTileEntity {

    /**
     * Energy a single run must consume; it is both the limit handed to EnergyBlockEntity and the
     * exact target energyConsumed must reach, so at 50 per tick a run takes 10000 / 50 = 200
     * server ticks.
     */
    private final int capacity = 10000;

    /**
     * Slot 0 holds the core and slot 1 the processors; this field must stay declared above
     * itemsHandler, since Java runs field initialisers in order and createHandler would otherwise
     * receive null.
     */
    protected NonNullList<ItemStack> items = NonNullList.func_191197_a(2, ItemStack.field_190927_a);

    /**
     * The handler is built over the items list, and the one LazyOptional wrapping it is what every
     * item capability request gets back.
     */
    private final IItemHandlerModifiable itemsHandler = createHandler(items);
    private final LazyOptional<IItemHandlerModifiable> handler = LazyOptional.of(() -> itemsHandler);

    /**
     * Pylon positions cached by the last successful hasCorrectMultiBlock; they stay null until it
     * first succeeds and keep their old values when it later fails.
     */
    private BlockPos engineeringPylon;
    private BlockPos calculationPylon;
    private BlockPos masterPylon;
    private BlockPos chargingPylon;

    /**
     * Set while a run is in progress; it drives the particles in the tick and is cleared when a
     * run finishes or the structure breaks.
     */
    private boolean active;
    /**
     * Progress of the current run in energy units, raised by consumeEnergy and reset to 0 on
     * completion, on a broken structure, or when the stored energy hits 0.
     */
    private int energyConsumed;

    public LogicPylonBlockEntity() {
        super(TileEntities.LOGIC_PYLON.get());
    }
    public boolean isActive() {
        return active;
    }
    /**
     * Each change through the handler is followed by the notification in onContentsChanged, and
     * insertItem checks isItemValid before the base insertion runs.
     */
    private IItemHandlerModifiable createHandler(@Nonnull NonNullList<ItemStack> stacks) {
        return new ItemStackHandler(stacks)
        {
            @Override
            protected void onContentsChanged(int slot) {
                // The assert only fires with assertions enabled; the overridden func_70296_d runs
                // first with flag 2, then func_184138_a is called again here with flag 3, so each
                // change triggers two calls.
                assert LogicPylonBlockEntity.this.field_145850_b != null;
                LogicPylonBlockEntity.this.func_70296_d();
                LogicPylonBlockEntity.this.field_145850_b.func_184138_a(LogicPylonBlockEntity.this.func_174877_v(),
                        LogicPylonBlockEntity.this.func_195044_w(),
                        LogicPylonBlockEntity.this.func_195044_w(),3);
            }
            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                // A stack is valid only by its item: slot 0 accepts ME_UNSTABLE_CORE, slot 1
                // LOGIC_PROCESSOR, and any other slot index accepts nothing.
                return switch (slot) {
                    case 0 -> stack.func_77973_b() == ItemInit.ME_UNSTABLE_CORE.get();
                    case 1 -> stack.func_77973_b() == MaterialType.LOGIC_PROCESSOR.getItemInstance();
                    default -> false;
                };
            }
            @Override
            public int getSlotLimit(int slot) {
                // Slot 0 holds at most one core, slot 1 up to 64 processors, and any other index
                // 0.
                return switch (slot) {
                    case 0 -> 1;
                    case 1 -> 64;
                    default -> 0;
                };
            }
            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // Returning the whole stack signals that nothing was inserted, in simulated and
                // real inserts alike.
                if (!isItemValid(slot, stack)) {
                    return stack;
                }
                return super.insertItem(slot, stack, simulate);
            }
        };
    }
    @Override
    @Nonnull
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        // The three values written here are the ones func_230337_a_ reads back under the same
        // keys.
        CompoundNBT ret = super.func_189515_b(tag);
        ret.func_74757_a("active", active);
        ret.func_74768_a("energyConsumed", energyConsumed);
        ItemStackHelper.func_191282_a(ret, items);
        return ret;
    }

    @Nonnull
    @Override
    public final CompoundNBT func_189517_E_() {
        // The full save tag, including the superclass data, is what goes out as the update tag.
        return func_189515_b(new CompoundNBT());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        super.func_230337_a_(state, tag);
        // Items are read before the flags; keys missing from the tag leave the matching values
        // unchanged only as far as the tag getters allow.
        ItemStackHelper.func_191283_b(tag, items);
        active = tag.func_74767_n("active");
        energyConsumed = tag.func_74762_e("energyConsumed");
    }

    @Nullable
    @Override
    public final SUpdateTileEntityPacket func_189518_D_() {
        // Only active, energyConsumed and the items go into the packet, not the superclass data,
        // and onDataPacket reads back exactly these keys.
        CompoundNBT tag = new CompoundNBT();
        tag.func_74757_a("active", active);
        tag.func_74768_a("energyConsumed", energyConsumed);
        ItemStackHelper.func_191282_a(tag, items);
        return new SUpdateTileEntityPacket(this.field_174879_c, 13, tag);
    }
    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
        super.onDataPacket(net, packet);
        // Clearing first keeps stacks from an earlier state from lingering in slots the new tag
        // does not list.
        items.clear();
        ItemStackHelper.func_191283_b(packet.func_148857_g(), items);
        active = packet.func_148857_g().func_74767_n("active");
        energyConsumed = packet.func_148857_g().func_74762_e("energyConsumed");
    }
    /**
     * Client receives data from
     * {@link #func_189517_E_()}
     */
    @Override
    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        // Only the superclass handling runs; nothing extra is read from the tag here.
        super.handleUpdateTag(state, tag);
    }

    @Override
    public void func_70296_d() {
        // Without a world there is nothing to notify, so calls made before the entity is placed
        // return without doing anything.
        if (this.field_145850_b == null) {
            return;
        }
        super.func_70296_d();
        // Flag 2 here, while the handler's own call uses 3.
        this.field_145850_b.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2);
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
        // The same shared handler is returned for every side, including a null side.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return handler.cast();
        }
        if (cap == CapabilityEnergy.ENERGY) {
            // A new EnergyBlockEntity is created on each request, over this entity with capacity
            // 10000 and the values 1000 and 0; getStoredEnergy reads the "Energy" key of
            // getTileData rather than a field of this class.
            return LazyOptional.of(() -> new EnergyBlockEntity(this.getTileEntity(), this.capacity, 1000, 0)).cast();
        }

        // Any other capability is refused outright rather than passed to the superclass.
        return LazyOptional.empty();
    }

    public int getStoredEnergy() {
        // Reads the "Energy" key of getTileData, which consumeEnergy writes back.
        return this.getTileData().func_74762_e("Energy");
    }

    /**
     * Consumes the stored energy.
     * @param consume Amount of energy which is being consumed.
     */
    public void consumeEnergy(int consume) {
        int energyStored = getStoredEnergy();
        // For a non-negative consume the min is energyStored - consume, and the max clamps it at
        // 0: 120 stored with consume 50 gives 70, while 30 stored gives -20, clamped to 0.
        int consumeAmount = Math.min(energyStored, energyStored - consume);
        int newEnergy = Math.max(0, consumeAmount);

        // Reaching exactly 0 also counts as running dry: with 50 stored and consume 50, the energy
        // becomes 0 and the progress drops back to 0 instead of growing.
        if (newEnergy == 0) {
            this.energyConsumed = 0;
            this.getTileData().func_74768_a("Energy", newEnergy);
            return;
        }
        this.energyConsumed += consume;
        this.getTileData().func_74768_a("Energy", newEnergy);
    }

    @Override
    public void func_73660_a() {
        assert this.field_145850_b != null;

        // Active pylons emit one particle per tick one block above, jittered by up to 0.2 on the x
        // and z axes.
        if (this.active)
            this.field_145850_b.func_195594_a(ParticleTypes.field_197599_J, this.field_174879_c.func_177958_n() + 0.5D + Math.random() * 0.4D - 0.2D,
                    this.field_174879_c.func_177956_o() + 1, this.field_174879_c.func_177952_p() + 0.5D + Math.random() * 0.4D - 0.2D, 0.0D, 0.05D, 0.0D);

        // && binds tighter than ||, so INVERTED becomes true when energy is stored without a valid
        // structure, or whenever noDoubleAxis holds, whatever the structure.
        if (this.getStoredEnergy() > 0 && !this.hasCorrectMultiBlock() || this.noDoubleAxis()) {
            BlockState blockstate = this.func_195044_w().func_206870_a(LogicPylonBlock.INVERTED, true);
            this.field_145850_b.func_175656_a(this.func_174877_v(), blockstate);
        } else if (this.hasCorrectMultiBlock() && this.func_195044_w().func_177229_b(LogicPylonBlock.INVERTED)
                || this.noDoubleAxis() && this.func_195044_w().func_177229_b(LogicPylonBlock.INVERTED)) {
            // This branch only runs when noDoubleAxis is false, so in effect it clears INVERTED
            // when the structure is valid and the block is currently inverted.
            BlockState blockstate = this.func_195044_w().func_206870_a(LogicPylonBlock.INVERTED, false);
            this.field_145850_b.func_175656_a(this.func_174877_v(), blockstate);
        }
        // A broken structure mid-run costs an item from each slot, the same as a finished run
        // below, but yields nothing, and progress drops to 0.
        if (!this.hasCorrectMultiBlock() && this.active) {
            this.items.get(0).func_190918_g(1);
            this.items.get(1).func_190918_g(1);
            for (int i = 0; i < 3; i++) {
                this.field_145850_b.func_195594_a(ParticleTypes.field_197601_L, this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o() + 1, this.field_174879_c.func_177952_p(), 0.0D, 0.0D, 0.0D);
            }
            this.field_145850_b.func_184134_a(field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 1.0F, 1.0F,false);
            this.energyConsumed = 0;
            this.active = false;
            // Only the server sends the inventory update; it goes to all players with getTileData
            // and this position.
            if (!this.field_145850_b.func_201670_d())
                Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(this.getTileData(), this.func_174877_v()));
            this.func_70296_d();
        }
        // hasCorrectMultiBlock is evaluated first, so the position fields that canStart reads are
        // set before it runs.
        if (this.hasCorrectMultiBlock() && this.canStart()) {
            // The cast relies on hasCorrectMultiBlock having just found the CALCULATION_PYLON
            // block at calculationPylon.
            CalculationPylonBlockEntity calculationEntity = (CalculationPylonBlockEntity) this.field_145850_b.func_175625_s(this.calculationPylon);
            assert calculationEntity != null;
            if (calculationEntity.hasCorrectMultiBlock() && canTransferItems()) {
                // Energy is drawn on the server only, but active is set on both sides; with
                // nothing stored, each tick resets energyConsumed to 0 and active still stays
                // true.
                if (!this.field_145850_b.func_201670_d())
                    this.consumeEnergy(50);
                this.active = true;
                // The test is exact equality: at 50 per tick, energyConsumed reaches 10000 on the
                // 200th draw, while running dry at 9950 resets it to 0 and the run starts over.
                if (this.energyConsumed == this.capacity) {
                    // The result goes straight into the calculation pylon's items list, bypassing
                    // its item handler, so func_70296_d is called on it by hand.
                    calculationEntity.items.set(0, new ItemStack(ItemInit.ME_UNSTABLE_CORE.get()));
                    calculationEntity.func_70296_d();
                    this.items.get(0).func_190918_g(1);
                    this.items.get(1).func_190918_g(1);
                    this.energyConsumed = 0;
                    this.active = false;
                    Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(this.getTileData(), this.func_174877_v()));
                    this.func_70296_d();
                }
            }
        }
    }
    public NonNullList<ItemStack> getItems() {
        // Returns the live list itself, so changes made by callers act directly on this entity's
        // slots.
        return items;
    }
    public ItemStack getCore() {
        return items.get(0);
    }
    public IItemHandler getItemStackHandler() {
        return this.itemsHandler;
    }
    /**
     * Moves at most one item per call, checking in order: an empty core slot, then an empty
     * processor slot, then a processor slot below 64; slot 0 never holds more than one. These
     * direct list writes skip the handler, so func_70296_d is called here instead.
     */
    public boolean placeItems(ItemStack stack) {
        if (this.items.get(0).func_190926_b() && stack.func_77969_a(new ItemStack(ItemInit.ME_UNSTABLE_CORE.get()))) {
            items.set(0, stack.func_77979_a(1));
            this.func_70296_d();
            return true;
        } else if (this.items.get(1).func_190926_b() && stack.func_77969_a(new ItemStack(MaterialType.LOGIC_PROCESSOR.getItemInstance()))) {
            items.set(1, stack.func_77979_a(1));
            this.func_70296_d();
            return true;
        } else if (this.items.get(1).func_77969_a(new ItemStack(MaterialType.LOGIC_PROCESSOR.getItemInstance())) && stack.func_77969_a(new ItemStack(MaterialType.LOGIC_PROCESSOR.getItemInstance())) && items.get(1).func_190916_E() < 64) {
            // One item is taken from the given stack, and the slot count is raised by one to
            // match.
            stack.func_77979_a(1);
            this.items.get(1).func_190920_e(this.items.get(1).func_190916_E() + 1);
            this.func_70296_d();
            return true;
        }
        return false;
    }
    /**
     * Needs an empty hand; slot 0 is emptied first, giving the whole stack, so a second call is
     * needed to take out the processors.
     */
    public boolean outputItems(@Nonnull PlayerEntity player, @Nonnull Hand hand) {
        if (player.func_184586_b(hand).func_190926_b() && !this.items.get(0).func_190926_b()) {
            int splitAmount = this.items.get(0).func_190916_E();
            player.func_184611_a(hand, items.get(0).func_77979_a(splitAmount));
            this.func_70296_d();
            return true;
        }
        if (player.func_184586_b(hand).func_190926_b() && !this.items.get(1).func_190926_b()) {
            int splitAmount = this.items.get(1).func_190916_E();
            player.func_184611_a(hand, items.get(1).func_77979_a(splitAmount));
            this.func_70296_d();
            return true;
        }
        return false;
    }
    /**
     * Holds when both local slots carry the right items and the calculation pylon's slot 0 is
     * empty; it reads calculationPylon, so hasCorrectMultiBlock must have succeeded beforehand.
     */
    public boolean canStart() {
        assert this.field_145850_b != null;
        CalculationPylonBlockEntity calculationEntity = (CalculationPylonBlockEntity) this.field_145850_b.func_175625_s(this.calculationPylon);
        assert calculationEntity != null;
        return this.items.get(0).func_77969_a(new ItemStack(ItemInit.ME_UNSTABLE_CORE.get()))
                && this.items.get(1).func_77969_a(new ItemStack(MaterialType.LOGIC_PROCESSOR.getItemInstance()))
                && calculationEntity.getItems().get(0).func_190926_b();
    }
    /**
     * Requires slot 0 of all four cached pylons to be empty; the casts and asserts assume
     * hasCorrectMultiBlock found each block type at its cached position.
     */
    public boolean canTransferItems() {
        assert this.field_145850_b != null;
        CalculationPylonBlockEntity calculationEntity = (CalculationPylonBlockEntity) this.field_145850_b.func_175625_s(this.calculationPylon);
        EngineeringPylonBlockEntity engineeringEntity = (EngineeringPylonBlockEntity) this.field_145850_b.func_175625_s(this.engineeringPylon);
        MasterPylonBlockEntity masterEntity = (MasterPylonBlockEntity) this.field_145850_b.func_175625_s(this.masterPylon);
        ChargingPylonBlockEntity chargingEntity = (ChargingPylonBlockEntity) this.field_145850_b.func_175625_s(this.chargingPylon);
        assert calculationEntity != null;
        assert engineeringEntity != null;
        assert masterEntity != null;
        assert chargingEntity != null;
        return calculationEntity.getItems().get(0).func_190926_b()
                && engineeringEntity.getItems().get(0).func_190926_b()
                && masterEntity.getItems().get(0).func_190926_b()
                && chargingEntity.getItems().get(0).func_190926_b();
    }
    /**
     * True if calculation pylons stand two blocks away on more than one side of the logic pylon.
     */
    public boolean noDoubleAxis() {
        assert this.field_145850_b != null;
        // Tests all six pairs of the four positions two blocks away; any two holding
        // CALCULATION_PYLON make this true.
        if (this.field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                this.field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()) {
            return true;
        }
        if (this.field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                this.field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()) {
            return true;
        }
        if (this.field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                this.field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()) {
            return true;
        }
        if (this.field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                this.field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()) {
            return true;
        }
        if (this.field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                this.field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()) {
            return true;
        }
        if (this.field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get() &&
                this.field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()) {
            return true;
        }
        return false;
    }
    /**
     * Checks if 5 pylons are in a line with one gap between two pieces
     * and all these pylons are of the specific types in the order of the method.
     * If the order is correct, it sets the values of the positions of the pylons.
     * @return True if all the conditions are met.
     */
    public boolean hasCorrectMultiBlock() {
        assert this.field_145850_b != null;
        // Directions are tried in the order north, south, east, west, and the first full match
        // wins; the odd distances between the pylons are never checked.
        if (this.field_145850_b.func_180495_p(getNorth(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()
                && this.field_145850_b.func_180495_p(getNorth(4)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()
                && this.field_145850_b.func_180495_p(getNorth(6)).func_177230_c() == BlockInit.MASTER_PYLON.get()
                && this.field_145850_b.func_180495_p(getNorth(8)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            this.calculationPylon = getNorth(2);
            this.engineeringPylon = getNorth(4);
            this.masterPylon = getNorth(6);
            this.chargingPylon = getNorth(8);
            return true;
        }
        if (this.field_145850_b.func_180495_p(getSouth(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()
                && this.field_145850_b.func_180495_p(getSouth(4)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()
                && this.field_145850_b.func_180495_p(getSouth(6)).func_177230_c() == BlockInit.MASTER_PYLON.get()
                && this.field_145850_b.func_180495_p(getSouth(8)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            this.calculationPylon = getSouth(2);
            this.engineeringPylon = getSouth(4);
            this.masterPylon = getSouth(6);
            this.chargingPylon = getSouth(8);
            return true;
        }
        if (this.field_145850_b.func_180495_p(getEast(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()
                && this.field_145850_b.func_180495_p(getEast(4)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()
                && this.field_145850_b.func_180495_p(getEast(6)).func_177230_c() == BlockInit.MASTER_PYLON.get()
                && this.field_145850_b.func_180495_p(getEast(8)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            this.calculationPylon = getEast(2);
            this.engineeringPylon = getEast(4);
            this.masterPylon = getEast(6);
            this.chargingPylon = getEast(8);
            return true;
        }
        if (this.field_145850_b.func_180495_p(getWest(2)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()
                && this.field_145850_b.func_180495_p(getWest(4)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get()
                && this.field_145850_b.func_180495_p(getWest(6)).func_177230_c() == BlockInit.MASTER_PYLON.get()
                && this.field_145850_b.func_180495_p(getWest(8)).func_177230_c() == BlockInit.CHARGING_PYLON.get()) {
            this.calculationPylon = getWest(2);
            this.engineeringPylon = getWest(4);
            this.masterPylon = getWest(6);
            this.chargingPylon = getWest(8);
            return true;
        }
        // A failed check leaves the cached positions from the last match in place.
        return false;
    }

    /**
     * Each helper returns a new position i blocks from this one along one horizontal axis;
     * BlockPos is immutable, so this entity's own position is not changed.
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

    /**
     * Empties both slots without notifying; active and energyConsumed keep their values.
     */
    @Override
    public void func_174888_l() {
        this.items.clear();
    }
}
