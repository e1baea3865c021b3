/*
 * Runs a charging pylon: when four other pylons stand in a line beside it and its single slot
 * holds an unstable core, it draws 50 units of stored energy per server tick. When the running
 * total equals the configured capacity and Applied Energistics 2 is loaded, it turns the core into
 * a dropped controller block. The tick method drives everything: it checks the multiblock, flips
 * the block's INVERTED property, destroys the core if the line breaks mid-charge and finishes the
 * craft. Progress (active, energyConsumed) and the slot are saved to NBT and copied to clients by
 * the update packet, the update tag and network messages, while stored energy lives under "Energy"
 * in the tile's persistent data.
 */
package com.raldalix.decursiomod.blockentities.pylons.entities;

import com.raldalix.decursiomod.blockentities.EnergyBlockEntity;
import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.pylons.blocks.ChargingPylonBlock;
import com.raldalix.decursiomod.core.DEConfig;
import com.raldalix.decursiomod.core.init.BlockInit;
import com.raldalix.decursiomod.core.init.ItemInit;
import com.raldalix.decursiomod.core.network.Network;
import com.raldalix.decursiomod.core.network.messages.TileEntityInventoryUpdate;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.inventory.IClearable;
import net.minecraft.inventory.InventoryHelper;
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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Ticking tile that owns the pylon's one-slot inventory and its charging progress.
 */
public class ChargingPylonBlockEntity extends TileEntity implements IClearable, ITickableTileEntity {

    /**
     * One slot, starting as the empty stack; canStart, tick and hasCorrectMultiBlock's callers all
     * read index 0, so the list must keep size 1.
     */
    protected NonNullList<ItemStack> items = NonNullList.func_191197_a(1, ItemStack.field_190927_a);

    /**
     * True while a core is charging; it drives the particles and tells tick whether a broken
     * multiblock should destroy the core.
     */
    private boolean active;
    /**
     * Running total taken by consumeEnergy for the current core, compared with the configured
     * capacity to decide completion.
     */
    private int energyConsumed;

    public ChargingPylonBlockEntity() {
        super(TileEntities.CHARGING_PYLON.get());
    }

    public boolean isActive() {
        return active;
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Every call builds a new EnergyBlockEntity wrapper around this tile, so nothing is cached
        // between queries; any other capability, on any side, is empty.
        if (cap == CapabilityEnergy.ENERGY)
            return LazyOptional
                    .of(() -> new EnergyBlockEntity(this.getTileEntity(), DEConfig.COMMON.chargingPylonCapacity.get(), 1000, 0))
                    .cast();
        return LazyOptional.empty();
    }

    public int getEnergyConsumed() {
        return this.energyConsumed;
    }

    public int getStoredEnergy(){
        // Energy kept in the tile's persistent data
        return this.getTileData().func_74762_e("Energy");
    }

    public void consumeEnergy(int consume) {
        // Stored 120 with consume 50 gives 70 and adds 50 to energyConsumed; stored 30 gives -20,
        // clamped to 0. Reaching 0 also resets energyConsumed, so a charge that runs dry starts
        // over.
        int energyStored = this.getStoredEnergy();
        // For consume of zero or more this is just stored - consume; a negative consume leaves the
        // value at stored, so energy is never added here.
        int newEnergy = Math.min(energyStored, energyStored - consume);
        int clampedEnergy = Math.max(0, newEnergy);
        if (clampedEnergy == 0) {
            this.energyConsumed = 0;
            this.getTileData().func_74768_a("Energy", clampedEnergy);
        } else {
            this.energyConsumed += consume;
            this.getTileData().func_74768_a("Energy", clampedEnergy);
        }
    }

    @Override
    @Nonnull
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        // The superclass writes the tile's base data first; the fields and the slot are then added
        // to the same tag, and read below restores them.
        CompoundNBT ret = super.func_189515_b(tag);
        ret.func_74757_a("active", this.active);
        ret.func_74768_a("energyConsumed", this.energyConsumed);
        ItemStackHelper.func_191282_a(ret, this.items);
        return ret;
    }

    @Override
    @Nonnull
    public final CompoundNBT func_189517_E_() {
        // The tag sent on chunk load is the full save, so clients get the same keys that read
        // restores.
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        super.func_230337_a_(state, tag);
        // Only non-empty stacks are written, so a slot missing from the tag keeps whatever it held
        // before.
        ItemStackHelper.func_191283_b(tag, this.items);
        this.active = tag.func_74767_n("active");
        this.energyConsumed = tag.func_74762_e("energyConsumed");
    }

    @Override
    public final SUpdateTileEntityPacket func_189518_D_() {

        // A fresh tag with only the progress fields and the slot, enough for onDataPacket to
        // rebuild client state.
        CompoundNBT tag = new CompoundNBT();

        tag.func_74757_a("active", this.active);
        tag.func_74768_a("energyConsumed", this.energyConsumed);

        ItemStackHelper.func_191282_a(tag, this.items);

        return new SUpdateTileEntityPacket(this.field_174879_c, 13, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {

        super.onDataPacket(net, packet);
        // Emptying the slot first matters because an empty stack is not written to the tag;
        // without it a client would keep showing a core the server had used up.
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

        // Guards calls made before the tile is placed in a world.
        if (this.field_145850_b == null)
            return;
        super.func_70296_d();

        // Passing the current state as both old and new changes nothing in the world but makes the
        // world notify listeners, which sends the update packet above to clients.
        this.field_145850_b.func_184138_a(this.field_174879_c, this.func_195044_w(), this.func_195044_w(), 2);
    }

    @Override
    public void func_73660_a() {

        // Only checked when assertions are on; otherwise a null world fails on first use below.
        assert this.field_145850_b != null;

        /*
         * Block particles
         */

        if (this.active) {
            // Spawns one rising particle a tick above the block centre, offset by 0.3 to 0.7 on x
            // and z.
            this.field_145850_b.func_195594_a(
                    ParticleTypes.field_197599_J,
                    this.func_174877_v().func_177958_n() + 0.5 + Math.random() * 0.4 - 0.2,
                    this.func_174877_v().func_177956_o() + 1,
                    this.func_174877_v().func_177952_p() + 0.5 + Math.random() * 0.4 - 0.2,
                    0.,
                    0.05,
                    0.
            );
        }

        /*
         * Changing block inverted state
         */

        if (this.getStoredEnergy() > 0 && !this.hasCorrectMultiBlock()) {

            // This rewrites the state every tick while energy is stored and the line is
            // incomplete, even if it is already inverted.
            BlockState blockstate = this.func_195044_w().func_206870_a(ChargingPylonBlock.INVERTED, true);
            this.field_145850_b.func_175656_a(this.func_174877_v(), blockstate);

        } else if (this.hasCorrectMultiBlock() && this.func_195044_w().func_177229_b(ChargingPylonBlock.INVERTED)) {

            BlockState blockstate = this.func_195044_w().func_206870_a(ChargingPylonBlock.INVERTED, false);
            this.field_145850_b.func_175656_a(this.func_174877_v(), blockstate);
        }

        /*
         * Multiblock broken while charging: the core is lost
         */

        if (!this.hasCorrectMultiBlock() && this.active) {

            // Destroys one core from the slot; active is cleared below, so this happens once per
            // break.
            this.items.get(0).func_190918_g(1);

            /*
             * Effects
             */

            for (int i = 0; i < 3; i++) {
                this.field_145850_b.func_195594_a(ParticleTypes.field_197601_L, this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o() + 1, this.field_174879_c.func_177952_p(), 0., 0., 0.);
            }
            this.field_145850_b.func_184134_a(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 1.0F, 1.0F, false);

            /*
             * Reset data
             */

            this.energyConsumed = 0;
            // Clearing active stops this branch from running again until a new charge starts.
            this.active = false;

            /*
             * Syncing clients and sending a block update so renderers will be updated
             */

            if (!this.field_145850_b.func_201670_d())
                Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(this.getTileData(), this.func_174877_v()));
            // Also triggers the block update that resyncs the cleared fields through the update
            // packet.
            this.func_70296_d();

        }

        /*
         * Updating items
         */

        if (this.hasCorrectMultiBlock() && this.canStart()) {

            // Energy is drawn only on the server; clients set active themselves but get
            // energyConsumed from synced data.
            if (!this.field_145850_b.func_201670_d()) {
                this.consumeEnergy(50);
            }

            this.active = true;

            // Exact equality: with 50 drawn per tick, a capacity of 10000 completes after 200
            // ticks, while a total that steps past the capacity never matches.
            if (this.energyConsumed == DEConfig.COMMON.chargingPylonCapacity.get() && ModList.get().isLoaded("appliedenergistics2")) {

                this.items.get(0).func_190918_g(1);

                // The controller stack is dropped into the world at the pylon's position rather
                // than placed in the slot; requireNonNull fails if the registry returns null for
                // the controller.
                InventoryHelper.func_180173_a(
                        this.field_145850_b,
                        this.field_174879_c.func_177958_n(),
                        this.field_174879_c.func_177956_o(),
                        this.field_174879_c.func_177952_p(),
                        new ItemStack(Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("appliedenergistics2:controller"))).func_199767_j())
                );

                this.energyConsumed = 0;
                this.active = false;

                Network.CHANNEL.send(PacketDistributor.ALL.noArg(), new TileEntityInventoryUpdate(this.getTileData(), this.func_174877_v()));
                this.func_70296_d();
            }
        }
    }

    /**
     * Returns the live list, so callers change the pylon's own inventory.
     */
    public NonNullList<ItemStack> getItems() {
        return this.items;
    }

    public boolean canStart() {
        // Compares the item and its damage only, ignoring count and NBT, so a stack of several
        // cores also starts.
        return this.items.get(0).func_77969_a(new ItemStack(ItemInit.ME_UNSTABLE_CORE.get()));
    }

    public boolean hasCorrectMultiBlock() {
        // Checks four directions in turn and the first matching line wins. Each line needs the
        // LOGIC, CALCULATION, ENGINEERING and MASTER pylons at distances 8, 6, 4 and 2 at the same
        // height. Because the distances are negative, getNorth(-8) is eight blocks south.
        assert this.field_145850_b != null;
        if (this.field_145850_b.func_180495_p(this.getNorth(-8)).func_177230_c() == BlockInit.LOGIC_PYLON.get() && this.field_145850_b.func_180495_p(this.getNorth(-6)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()
                && this.field_145850_b.func_180495_p(this.getNorth(-4)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get() && this.field_145850_b.func_180495_p(this.getNorth(-2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        } else if (this.field_145850_b.func_180495_p(this.getSouth(-8)).func_177230_c() == BlockInit.LOGIC_PYLON.get() && this.field_145850_b.func_180495_p(this.getSouth(-6)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()
                && this.field_145850_b.func_180495_p(this.getSouth(-4)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get() && this.field_145850_b.func_180495_p(this.getSouth(-2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        } else if (this.field_145850_b.func_180495_p(this.getEast(-8)).func_177230_c() == BlockInit.LOGIC_PYLON.get() && this.field_145850_b.func_180495_p(this.getEast(-6)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()
                && this.field_145850_b.func_180495_p(this.getEast(-4)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get() && this.field_145850_b.func_180495_p(this.getEast(-2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        } else if (this.field_145850_b.func_180495_p(this.getWest(-8)).func_177230_c() == BlockInit.LOGIC_PYLON.get() && this.field_145850_b.func_180495_p(this.getWest(-6)).func_177230_c() == BlockInit.CALCULATION_PYLON.get()
                && this.field_145850_b.func_180495_p(this.getWest(-4)).func_177230_c() == BlockInit.ENGINEERING_PYLON.get() && this.field_145850_b.func_180495_p(this.getWest(-2)).func_177230_c() == BlockInit.MASTER_PYLON.get()) {
            return true;
        } else return false;
    }

    /**
     * Offsets the tile's position by i blocks in the named direction; a negative i goes the
     * opposite way.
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

    /*
    IClearable
     */

    @Override
    public void func_174888_l() {
        // Resets the slot to the empty stack rather than shrinking the list, so index 0 stays
        // valid.
        this.items.clear();
    }
}
