// Stand-in for Minecraft's LivingEntity: an entity with equipment per slot, held items per hand, an active hand and potion effects.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    public float field_184619_aG;
    public float field_70721_aZ;
    public float field_70759_as;
    public float field_70758_at;
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private final Map<Effect, EffectInstance> activePotions = new LinkedHashMap<>();
    @Nullable
    private Hand activeHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
    }

    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184586_b(Hand hand) {
        return getItemStackFromSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        setItemStackToSlot(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(Hand.MAIN_HAND);
    }

    public ItemStack func_184592_cb() {
        return func_184586_b(Hand.OFF_HAND);
    }

    /**
     * Records only the hand; Minecraft also stores the held stack and its use duration.
     */
    public void func_184598_c(Hand hand) {
        if (!func_184586_b(hand).func_190926_b() && activeHand == null) {
            activeHand = hand;
        }
    }

    @Nullable
    public Hand getActiveHand() {
        return activeHand;
    }

    /**
     * Replaces any effect of the same potion and always returns true, unlike Minecraft, which
     * checks whether the effect applies and merges it with an existing one.
     */
    public boolean addPotionEffect(EffectInstance effect) {
        activePotions.put(effect.getPotion(), effect);
        return true;
    }

    public boolean func_70644_a(Effect effect) {
        return activePotions.containsKey(effect);
    }

    public boolean func_195063_d(Effect effect) {
        return activePotions.remove(effect) != null;
    }
}
