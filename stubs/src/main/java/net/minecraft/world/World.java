// Stand-in for Minecraft's World: a concrete in-memory world of block states, tile entities and entities, with recorded sounds and particles and saves of changed chunks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;

public class World implements IWorld {
    private static final RegistryKey<?> DIMENSION_REGISTRY = RegistryKey.create(null, new ResourceLocation("minecraft", "dimension"));
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.create(DIMENSION_REGISTRY, new ResourceLocation("minecraft", "overworld"));
    public static final RegistryKey<World> field_234919_h_ = RegistryKey.create(DIMENSION_REGISTRY, new ResourceLocation("minecraft", "the_nether"));
    public static final RegistryKey<World> THE_END = RegistryKey.create(DIMENSION_REGISTRY, new ResourceLocation("minecraft", "the_end"));
    private static final RecipeManager RECIPES = new RecipeManager();

    public final boolean field_72995_K;
    private final RegistryKey<World> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    @Nullable
    public World client;
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final List<String> blockEvents = new ArrayList<>();
    /** Chunks (x and z of pos >> 4) changed since the last save. */
    private final Set<List<Integer>> unsavedChunks = new HashSet<>();
    /** What the saves wrote: the tag of each tile entity in a chunk that was changed when it saved. */
    public final Map<BlockPos, CompoundNBT> saved = new HashMap<>();

    public World(boolean isRemote) {
        this(isRemote, field_234918_g_);
    }

    public World(boolean isRemote, RegistryKey<World> dimension) {
        this.field_72995_K = isRemote;
        this.dimension = dimension;
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    @Override
    public boolean func_201670_d() {
        return field_72995_K;
    }

    public RecipeManager func_199532_z() {
        return RECIPES;
    }


    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void removeTileEntity(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) te.func_145843_s();
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        if (old == state) return false;
        markChunkDirty(pos);
        if (state.func_203425_a(Blocks.field_150350_a)) blocks.remove(pos);
        else blocks.put(pos, state);
        Block oldBlock = old.func_177230_c();
        Block newBlock = state.func_177230_c();
        if (!field_72995_K) oldBlock.func_196243_a(old, this, pos, state, (flags & 64) != 0);
        else if (oldBlock != newBlock) removeTileEntity(pos);
        if (newBlock.hasTileEntity(state) && !tileEntities.containsKey(pos) && func_180495_p(pos) == state) {
            TileEntity te = newBlock.createTileEntity(state, this);
            if (te != null) {
                te.setWorldAndPos(this, pos);
                tileEntities.put(pos, te);
            }
        }
        if (!field_72995_K) newBlock.func_220082_b(state, this, pos, old, (flags & 64) != 0);
        // Flag 2 takes effect at once here: the linked client world gets the same state and,
        // through func_184138_a, the tile entity's update packet, where Minecraft sends both over
        // the network.
        if ((flags & 2) != 0 && !field_72995_K && func_180495_p(pos) == state) {
            if (client != null) client.func_180501_a(pos, state, flags);
            func_184138_a(pos, old, state, flags);
        }
        return true;
    }

    @Override
    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3 | (isMoving ? 64 : 0));
    }

    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (field_72995_K || client == null) return;
        TileEntity te = func_175625_s(pos);
        if (te == null) return;
        SUpdateTileEntityPacket packet = te.func_189518_D_();
        if (packet == null) return;
        TileEntity clientTe = client.func_175625_s(pos);
        if (clientTe != null) clientTe.onDataPacket(null, packet);
    }

    public void markChunkDirty(BlockPos pos) {
        unsavedChunks.add(chunk(pos));
    }

    /** Writes the tile entities of every changed chunk, as a world save does; unchanged chunks keep what they had. */
    public void save() {
        saved.keySet().removeIf(pos -> unsavedChunks.contains(chunk(pos)));
        tileEntities.forEach((pos, te) -> {
            if (unsavedChunks.contains(chunk(pos))) saved.put(pos, te.func_189515_b(new CompoundNBT()));
        });
        unsavedChunks.clear();
    }

    /**
     * The event is only recorded as text here; Minecraft queues it and later passes it to the
     * block's own event handler.
     */
    public void func_175641_c(BlockPos pos, Block block, int eventID, int eventParam) {
        blockEvents.add(block.getRegistryName() + " event " + eventID + " param " + eventParam + " at " + str(pos));
    }


    @Override
    public boolean func_217376_c(Entity entity) {
        // Always returns true here, while Minecraft refuses an entity whose UUID is already in the
        // world.
        entity.world = this;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    @Nullable
    @Override
    public PlayerEntity func_217366_a(double x, double y, double z, double distance, boolean creativePlayers) {
        PlayerEntity nearest = null;
        double best = -1.0D;
        for (Entity e : entities) {
            if (!(e instanceof PlayerEntity) || !e.func_70089_S()) continue;
            PlayerEntity p = (PlayerEntity) e;
            // Spectators are never skipped here, while Minecraft leaves them out in every case,
            // and also leaves out creative players when creativePlayers is true.
            if (creativePlayers && p.field_71075_bZ.field_75098_d) continue;
            double d = p.func_70092_e(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best < 0.0D || d < best)) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    @Override
    public List<PlayerEntity> func_217373_a(EntityPredicate predicate, LivingEntity target, AxisAlignedBB box) {
        List<PlayerEntity> found = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof PlayerEntity && box.intersects(e.getBoundingBox()) && predicate.canTarget(target, (PlayerEntity) e)) {
                found.add((PlayerEntity) e);
            }
        }
        return found;
    }

    @Override
    public boolean func_226663_a_(BlockState state, BlockPos pos, ISelectionContext context) {
        VoxelShape shape = state.getShape(this, pos, context);
        for (AxisAlignedBB box : shape.toBoundingBoxList()) {
            AxisAlignedBB placed = box.offset(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            for (Entity e : entities) {
                // Only living entities block here, while Minecraft also counts other entities that
                // prevent placement, such as boats and minecarts.
                if (e instanceof LivingEntity && e.func_70089_S() && placed.intersects(e.getBoundingBox())) return false;
            }
        }
        return true;
    }


    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.func_70089_S()) continue;
            e.tick();
            if (!e.func_70089_S()) continue;
            // Only the block at the entity's position gets the collision call here, while
            // Minecraft calls it for every block the bounding box touches.
            BlockPos pos = new BlockPos(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_());
            BlockState state = func_180495_p(pos);
            state.func_177230_c().func_196262_a(state, this, pos, e);
        }
        for (TileEntity te : new ArrayList<>(tileEntities.values())) {
            if (te instanceof ITickableTileEntity && !te.isRemoved() && tileEntities.get(te.func_174877_v()) == te) {
                ((ITickableTileEntity) te).func_73660_a();
            }
        }
        entities.removeIf(e -> !e.func_70089_S());
    }


    @Override
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        if (!field_72995_K || player != null) {
            sounds.add(sound + " " + category + " volume " + fmt(volume) + " pitch " + fmt(pitch) + " at " + str(pos));
        }
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        if (field_72995_K) {
            sounds.add(sound + " " + category + " volume " + fmt(volume) + " pitch " + fmt(pitch) + " at " + fmt(x) + "," + fmt(y) + "," + fmt(z));
        }
    }

    @Override
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        if (field_72995_K) {
            particles.add(particle.getType() + " at " + fmt(x) + "," + fmt(y) + "," + fmt(z) + " speed " + fmt(xSpeed) + "," + fmt(ySpeed) + "," + fmt(zSpeed));
        }
    }

    private static List<Integer> chunk(BlockPos pos) {
        return List.of(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    private static String str(BlockPos pos) {
        return pos.func_177958_n() + "," + pos.func_177956_o() + "," + pos.func_177952_p();
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

}
