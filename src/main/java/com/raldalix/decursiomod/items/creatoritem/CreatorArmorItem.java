/*
 * Defines a wearable armor item that never takes damage, gives no protection and shows a tooltip
 * naming its creator. The nested enum supplies the material values the armor base class reads. The
 * constructor fixes that material and stores the creator name and color. On the client,
 * getArmorModel builds a CrownOfDarknessModel on first use and poses it each frame from the
 * wearer's interpolated rotations, and getArmorTexture returns one texture path for every slot.
 */
package com.raldalix.decursiomod.items.creatoritem;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.LazyValue;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CreatorArmorItem extends ArmorItem
{
    /**
     * Built lazily by the first getArmorModel call, using that call's slot, and reused by this
     * item instance afterwards.
     */
    CrownOfDarknessModel model = null;

    public String creator;
    public TextFormatting textFormatting;

    public enum ArmorMaterial implements IArmorMaterial
    {
        /**
         * The only material: all four protection values are zero, and the repair supplier yields
         * null, which is read once through LazyValue.
         */
        CREATOR_MATERIAL(new int[]{0,0,0,0}, () -> {return null;});

        private static final int[] HEALTH_PER_SLOT = new int[]{26, 30, 32, 22};
        private final String name = "creator_armor";
        private final int durabilityMultiplier = 14;
        private final int[] slotProtections;
        private final int enchantmentValue = 0;
        private final SoundEvent sound = SoundEvents.field_232681_Q_;
        private final float toughness = 0f;
        private final float knockbackResistance = 0f;
        private final LazyValue<Ingredient> repairIngredient;

        ArmorMaterial(int[] protections, Supplier<Ingredient> repairIngredientSupplier)
        {
            this.slotProtections = protections;
            // Wrapping the supplier defers calling it until func_200898_c first asks, and reuses
            // that result from then on.
            this.repairIngredient = new LazyValue<>(repairIngredientSupplier);
        }

        @Override
        public int func_200896_a(EquipmentSlotType slot)
        {
            // The slot index picks the base value, which is then scaled by 14; for index 2 this
            // gives 32 * 14 = 448.
            return HEALTH_PER_SLOT[slot.func_188454_b()] * durabilityMultiplier;
        }

        @Override
        public int func_200902_b(EquipmentSlotType slot)
        {
            return slotProtections[slot.func_188454_b()];
        }

        @Override
        public int func_200900_a()
        {
            return enchantmentValue;
        }

        @Override
        public SoundEvent func_200899_b()
        {
            return sound;
        }

        @Override
        public Ingredient func_200898_c()
        {
            return repairIngredient.func_179281_c();
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public String func_200897_d()
        {
            return name;
        }

        @Override
        public float func_200901_e()
        {
            return toughness;
        }

        @Override
        public float func_230304_f_()
        {
            return knockbackResistance;
        }
    }

    public CreatorArmorItem(EquipmentSlotType slotType, Item.Properties properties, String creator, TextFormatting creatorColor)
    {
        // Every item built here shares CREATOR_MATERIAL; only the slot, properties, creator and
        // color differ between them.
        super(CreatorArmorItem.ArmorMaterial.CREATOR_MATERIAL, slotType, properties);
        this.creator = creator;
        this.textFormatting = creatorColor;
    }

    @Override
    public void func_77624_a(@Nonnull ItemStack stack, @Nullable World worldIn, @Nonnull List tooltip, @Nonnull ITooltipFlag flagIn)
    {
        // The fixed text and the creator are passed as format arguments to the translation key;
        // each tooltip line gets its own color.
        tooltip.add(new StringTextComponent(I18n.func_135052_a("item.decursiomod.creator.tooltip.0", "Obtainable only by: ", creator)).func_240699_a_(TextFormatting.WHITE));
        tooltip.add(new StringTextComponent(I18n.func_135052_a("item.decursiomod.creator.tooltip.1", "Much love from the Lanternfield Crew")).func_240699_a_(TextFormatting.LIGHT_PURPLE));
        // Objects.equals tolerates a null creator, in which case the extra italic yellow line
        // simply doesn't appear; it appears only for one exact, case-sensitive name.
        if(Objects.equals(creator, "Bramblewick"))
            tooltip.add(new StringTextComponent("This Feather once belonged to Munin, one of Odin's trusty eyes.").func_240699_a_(TextFormatting.YELLOW).func_240699_a_(TextFormatting.ITALIC));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public CrownOfDarknessModel getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlotType slot, BipedModel defaultModel)
    {
        if(model == null)
            model = new CrownOfDarknessModel(slot);

        // The fraction of the way between game ticks, so the pose changes smoothly between frames.
        float pticks = Minecraft.func_71410_x().func_184121_ak();

        // Interpolates between the two entity fields by that fraction; with pticks 0.5, values 10
        // and 20 give 15.
        float yaw = MathHelper.func_219805_h(pticks, entity.field_70126_B, entity.field_70177_z);
        float headYaw = MathHelper.func_219805_h(pticks, entity.field_70758_at, entity.field_70759_as);
        // Head yaw relative to the body: with headYaw 40 and yaw 15, the model gets 25.
        float netHeadYaw = headYaw - yaw;
        float netHeadPitch = MathHelper.func_219799_g(pticks, entity.field_70127_C, entity.field_70125_A);
        // Adding pticks to the tick count keeps the age argument continuous between ticks.
        model.func_225597_a_(entity, entity.field_184619_aG, entity.field_70721_aZ, entity.field_70173_aa + pticks, netHeadYaw, netHeadPitch);

        return model;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type)
    {
        // The same texture is used for every slot, stack and layer type.
        return "decursiomod:textures/entity/the_crown_of_darkness_texture.png";
    }

    @Override
    public boolean isDamageable(ItemStack stack)
    {
        // Returning false means stacks of this item don't lose durability, whatever func_200896_a
        // reports.
        return false;
    }
}
