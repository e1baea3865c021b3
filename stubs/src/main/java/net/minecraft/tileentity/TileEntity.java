// Stand-in for Minecraft's TileEntity (with Forge's IForgeTileEntity hooks): block-bound data with NBT save/load, update packets and capabilities.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class TileEntity extends CapabilityProvider<TileEntity> {
    private final TileEntityType<?> type;
    @Nullable
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.ZERO;
    @Nullable
    private CompoundNBT customTileData;
    private boolean removed;

    public TileEntity(TileEntityType<?> type) {
        super(TileEntity.class);
        this.type = type;
        this.gatherCapabilities();
    }

    public TileEntityType<?> getType() {
        return type;
    }

    @Nullable
    public World func_145831_w() {
        return field_145850_b;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void setWorldAndPos(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos;
    }

    public BlockState func_195044_w() {
        // Reads the world on each call and gives null without one; Minecraft caches the state.
        return field_145850_b == null ? null : field_145850_b.func_180495_p(field_174879_c);
    }

    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        // The position changes only when x, y and z are all present; Minecraft always sets it,
        // reading missing keys as 0.
        if (nbt.contains("x") && nbt.contains("y") && nbt.contains("z")) {
            this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
        }
        if (nbt.contains("ForgeData", 10)) {
            this.customTileData = nbt.getCompound("ForgeData");
        }
        if (nbt.contains("ForgeCaps", 10)) {
            deserializeCaps(nbt.getCompound("ForgeCaps"));
        }
    }

    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        ResourceLocation id = type.getRegistryName();
        if (id == null) throw new IllegalStateException(getClass() + " is missing a mapping");
        nbt.putString("id", id.toString());
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        if (customTileData != null) nbt.put("ForgeData", customTileData.copy());
        CompoundNBT caps = serializeCaps();
        if (!caps.isEmpty()) nbt.put("ForgeCaps", caps);
        return nbt;
    }

    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Nullable
    public SUpdateTileEntityPacket func_189518_D_() {
        return null;
    }

    /** Marks this tile's chunk as changed, so the next save writes it. */
    public void func_70296_d() {
        // Only marks the chunk; Minecraft also refreshes its cached state and updates nearby
        // comparators.
        if (field_145850_b != null) field_145850_b.markChunkDirty(field_174879_c);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void func_145843_s() {
        this.removed = true;
        this.invalidateCaps();
    }

    public TileEntity getTileEntity() {
        return this;
    }

    public CompoundNBT getTileData() {
        if (customTileData == null) customTileData = new CompoundNBT();
        return customTileData;
    }

    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
    }

    public void handleUpdateTag(BlockState state, CompoundNBT tag) {
        this.func_230337_a_(state, tag);
    }

}
