// Stand-in for Minecraft's Entity: a position, rotation, tags, sneaking flag and Forge capabilities (attached on construction, saved under "ForgeCaps").
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.DoubleNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private final EntityType<?> type;
    public World world;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public int field_70173_aa;
    private double posX;
    private double posY;
    private double posZ;
    protected UUID entityUniqueID = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private boolean removed;
    private boolean sneaking;

    public Entity(EntityType<?> type, World world) {
        super(Entity.class);
        this.type = type;
        this.world = world;
        this.gatherCapabilities();
    }

    public World func_130014_f_() {
        return world;
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public String func_195047_I_() {
        return entityUniqueID.toString();
    }

    public boolean func_184211_a(String tag) {
        return tags.size() < 1024 && tags.add(tag);
    }

    public Set<String> func_184216_O() {
        return tags;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_213453_ef() {
        return sneaking;
    }

    public double func_226277_ct_() {
        return posX;
    }

    public double func_226278_cu_() {
        return posY;
    }

    public double func_226281_cx_() {
        return posZ;
    }

    public void func_70107_b(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Built from the type's width and height on each call; Minecraft returns a stored box that it
     * moves with the entity.
     */
    public AxisAlignedBB getBoundingBox() {
        double w = type.getWidth() / 2.0D;
        return new AxisAlignedBB(posX - w, posY, posZ - w, posX + w, posY + type.getHeight(), posZ + w);
    }

    public boolean func_70089_S() {
        return !removed;
    }

    public void func_70106_y() {
        this.removed = true;
        this.invalidateCaps();
    }

    /**
     * Only counts ticks, while Minecraft's tick also runs the base update for fire, air and
     * portals.
     */
    public void tick() {
        field_70173_aa++;
    }

    public CompoundNBT writeWithoutTypeId(CompoundNBT nbt) {
        ListNBT pos = new ListNBT();
        pos.add(DoubleNBT.valueOf(posX));
        pos.add(DoubleNBT.valueOf(posY));
        pos.add(DoubleNBT.valueOf(posZ));
        nbt.put("Pos", pos);
        // Minecraft saves rotation as a Rotation list and the UUID as an int array; this stub
        // writes separate Yaw and Pitch floats and a string UUID.
        nbt.putFloat("Yaw", field_70177_z);
        nbt.putFloat("Pitch", field_70125_A);
        nbt.putString("UUID", entityUniqueID.toString());
        if (!tags.isEmpty()) {
            ListNBT list = new ListNBT();
            for (String t : tags) list.add(StringNBT.valueOf(t));
            nbt.put("Tags", list);
        }
        nbt.put("ForgeCaps", serializeCaps());
        return nbt;
    }

    public void read(CompoundNBT nbt) {
        if (nbt.contains("Pos", 9)) {
            ListNBT pos = nbt.getList("Pos", 6);
            func_70107_b(((DoubleNBT) pos.get(0)).getAsNumber().doubleValue(), ((DoubleNBT) pos.get(1)).getAsNumber().doubleValue(),
                    ((DoubleNBT) pos.get(2)).getAsNumber().doubleValue());
        }
        field_70177_z = nbt.getFloat("Yaw");
        field_70125_A = nbt.getFloat("Pitch");
        if (nbt.contains("UUID", 8)) entityUniqueID = UUID.fromString(nbt.getString("UUID"));
        if (nbt.contains("Tags", 9)) {
            ListNBT list = nbt.getList("Tags", 8);
            tags.clear();
            for (int i = 0; i < list.size(); i++) tags.add(list.getString(i));
        }
        if (nbt.contains("ForgeCaps", 10)) deserializeCaps(nbt.getCompound("ForgeCaps"));
    }

}
