// Stand-in for Minecraft's EntityType: a kind of entity with its factory and size.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<ItemEntity> ITEM = vanilla("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<LightningBoltEntity> field_200728_aG = vanilla("lightning_bolt", LightningBoltEntity::new, 0.0F, 0.0F);
    public static final EntityType<PlayerEntity> PLAYER = vanilla("player", null, 0.6F, 1.8F);
    public static final EntityType<SnowGolemEntity> SNOW_GOLEM = vanilla("snow_golem", SnowGolemEntity::new, 0.7F, 1.9F);
    public static final EntityType<IronGolemEntity> IRON_GOLEM = vanilla("iron_golem", IronGolemEntity::new, 1.4F, 2.7F);

    @Nullable
    private final IFactory<T> factory;
    private final float width;
    private final float height;

    private EntityType(@Nullable IFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, @Nullable IFactory<T> factory, float width, float height) {
        EntityType<T> type = new EntityType<>(factory, width, height);
        type.setRegistryName("minecraft", name);
        return type;
    }

    @Nullable
    public T create(World world) {
        return factory == null ? null : factory.create(this, world);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(IFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * Drops the classification, which Minecraft's builder keeps as the type's spawn group.
         */
        public static <T extends Entity> EntityType.Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory);
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, width, height);
        }
    }
}
