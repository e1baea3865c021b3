/*
 * Defines tool tiers whose stats come from the constructor arguments, in the order given in the
 * markup comment. The getters return those stats to IItemTier. The repair ingredient is wrapped in
 * a LazyValue, so its supplier runs only on the first func_200924_f call, and that result is
 * reused afterwards.
 */
package com.raldalix.decursiomod.items;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.LazyValue;
import net.minecraft.util.ResourceLocation;

public enum ItemTiers implements IItemTier{
    //  tool type markup                {int harvestLevel, int maxDura, float efficiency, float attackdamage, int enchanteability, Supplier<Ingredient> repairMaterial
    FLINT               (1, 98, 3.5F, 0.9F, 5, () -> Ingredient.func_199804_a(Items.field_151145_ak)),
    /**
     * A null from the tag lookup throws a NullPointerException, but only when the supplier first
     * runs, not when the enum is created.
     */
    BRONZE              (2, 125, 5.5F, 1.9F, 14, () -> Ingredient.func_199805_a(Objects.requireNonNull(ItemTags.func_199903_a().func_199910_a(new ResourceLocation("forge", "ingots/bronze"))))),
    ;


    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    private final LazyValue<Ingredient> repairIngredient;

    ItemTiers(int levelIn, int usesIn, float speedIn, float damageIn, int enchantmentValueIn, Supplier<Ingredient> repairIngredientSupplier) {
        this.level = levelIn;
        this.uses = usesIn;
        this.speed = speedIn;
        this.damage = damageIn;
        this.enchantmentValue = enchantmentValueIn;
        this.repairIngredient = new LazyValue<>(repairIngredientSupplier);
    }

    /**
     * Returns uses, the second constructor argument: 98 for FLINT, 125 for BRONZE.
     */
    public int func_200926_a() {
        return this.uses;
    }

    public float func_200928_b() {
        return this.speed;
    }

    public float func_200929_c() {
        return this.damage;
    }

    /**
     * Returns level, the first constructor argument: 1 for FLINT, 2 for BRONZE.
     */
    public int func_200925_d() {
        return this.level;
    }

    public int func_200927_e() {
        return this.enchantmentValue;
    }

    public Ingredient func_200924_f() {
        return this.repairIngredient.func_179281_c();
    }
}
