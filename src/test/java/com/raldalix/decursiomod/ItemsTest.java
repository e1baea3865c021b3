/*
 * Tests the mod's items through the calls the game makes: charging energy items through their
 * capability and reading tooltip and bar, tool durability and repair materials, creator item
 * tooltips, wearing and rendering the crown, and the ghast blood tear's crafting remainder.
 * tooltip and assertLine are shared with ItemRulesTest.
 */
package com.raldalix.decursiomod;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.decursiomod.core.init.ItemInit;
import com.raldalix.decursiomod.items.ItemTiers;
import com.raldalix.decursiomod.items.creatoritem.CrownOfDarknessModel;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemsTest {

    @BeforeAll
    static void load() {
        StandInLoader.load(Dist.CLIENT);
    }

    /** The lines the item adds to its tooltip, which the game starts with the item's name. */
    static List<ITextComponent> tooltip(ItemStack stack) {
        // A placeholder first line takes the name's place, so the returned view starts at the
        // first line the item adds.
        List<ITextComponent> lines = new ArrayList<>(List.of(new StringTextComponent("name")));
        // Called with a null world and the normal tooltip flag.
        stack.func_77973_b().func_77624_a(stack, null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines.subList(1, lines.size());
    }

    /**
     * Compares the text and the full list of formattings, in order, with nothing extra allowed.
     */
    static void assertLine(ITextComponent line, String text, TextFormatting... formats) {
        assertEquals(text, line.getString());
        assertEquals(List.of(formats), line.getFormattings());
    }

    /**
     * Counts calls of 100 until one receives nothing; that last call is not counted, and a call
     * that receives only part still counts.
     */
    private static int fill(IEnergyStorage energy) {
        int calls = 0;
        while (energy.receiveEnergy(100, false) > 0) calls++;
        return calls;
    }

    @Test
    void alloyChargedThroughItsCapabilityShowsItsChargeInTooltipAndBar() {
        ItemStack alloy = new ItemStack(ItemInit.ELECTROLYSED_ALLOY.get());
        Item item = alloy.func_77973_b();
        assertLine(tooltip(alloy).get(0), "Low electrical charge!", TextFormatting.DARK_RED);
        assertTrue(item.showDurabilityBar(alloy));
        assertEquals(1.0, item.getDurabilityForDisplay(alloy), 1e-6);

        IEnergyStorage energy = alloy.getCapability(CapabilityEnergy.ENERGY).orElse(null);
        // 300 calls asking 100 each store 2400, so the capability takes 8 per call, not 100.
        for (int i = 0; i < 300; i++) energy.receiveEnergy(100, false);
        assertEquals(2400, alloy.func_196082_o().func_74762_e("Energy"));
        assertLine(tooltip(alloy).get(0), "Charge: 50%", TextFormatting.GOLD);
        assertEquals(0.5, item.getDurabilityForDisplay(alloy), 1e-6);

        // From 2400, the remaining 2400 at 8 per call takes 300 more calls, and the store stops at
        // 4800.
        assertEquals(300, fill(energy));
        assertEquals(4800, alloy.func_196082_o().func_74762_e("Energy"));
        List<ITextComponent> lines = tooltip(alloy);
        assertEquals(1, lines.size());
        assertLine(lines.get(0), "Overcharged", TextFormatting.AQUA);
        assertFalse(item.showDurabilityBar(alloy));
    }

    @Test
    void unstableCoreHoldsEightyEnergyAndWarnsInItsTooltip() {
        ItemStack core = new ItemStack(ItemInit.ME_UNSTABLE_CORE.get());
        // Ten calls at 8 each fill the core to 80.
        assertEquals(10, fill(core.getCapability(CapabilityEnergy.ENERGY).orElse(null)));
        assertEquals(80, core.func_196082_o().func_74762_e("Energy"));

        List<ITextComponent> lines = tooltip(core);
        assertEquals(1, lines.size());
        assertLine(lines.get(0), "ERROR: Core is in need of stabilization!", TextFormatting.DARK_RED);
    }

    @Test
    void flintAndBronzeToolsHaveTheirDurabilityAndRepairMaterial() {
        // Registered so the bronze tier's repair check has this item to match.
        Item bronzeIngot = new Item(new Item.Properties()).setRegistryName("thermal", "bronze_ingot");
        ForgeRegistries.ITEMS.register(bronzeIngot);

        // Every flint tool has 98 uses and every bronze tool 125, whatever its kind.
        Stream.of(ItemInit.FLINT_PICKAXE, ItemInit.FLINT_SWORD, ItemInit.FLINT_AXE, ItemInit.FLINT_SHOVEL, ItemInit.FLINT_HOE)
                .map(RegistryObject::get).forEach(tool -> assertEquals(98, tool.getMaxDamage(), tool.toString()));
        Stream.of(ItemInit.BRONZE_PICKAXE, ItemInit.BRONZE_SWORD, ItemInit.BRONZE_AXE, ItemInit.BRONZE_SHOVEL, ItemInit.BRONZE_HOE)
                .map(RegistryObject::get).forEach(tool -> assertEquals(125, tool.getMaxDamage(), tool.toString()));

        IItemTier flint = ItemTiers.FLINT, bronze = ItemTiers.BRONZE;

        ItemStack flintItem = new ItemStack(Items.field_151145_ak);
        // Each tier repairs with its own material only.
        assertTrue(flint.func_200924_f().test(flintItem));
        assertFalse(flint.func_200924_f().test(new ItemStack(bronzeIngot)));
        assertTrue(bronze.func_200924_f().test(new ItemStack(bronzeIngot)));
        assertFalse(bronze.func_200924_f().test(flintItem));
    }

    @Test
    void creatorItemsNameTheirCreatorAndTheCrew() {
        // Each creator item's first line names who may obtain it, in white; the feather and crown
        // add a light-purple second line, and only the feather adds a third, yellow and italic.
        List<ITextComponent> feather = tooltip(new ItemStack(ItemInit.RAVENS_FEATHER.get()));
        assertEquals(3, feather.size());
        assertLine(feather.get(0), "Obtainable only by: Tallowmere", TextFormatting.WHITE);
        assertLine(feather.get(1), "Much love from the Lanternfield Crew", TextFormatting.LIGHT_PURPLE);
        assertLine(feather.get(2), "This Feather once belonged to Munin, one of Odin's trusty eyes.",
                TextFormatting.YELLOW, TextFormatting.ITALIC);

        List<ITextComponent> flag = tooltip(new ItemStack(ItemInit.TRANS_FLAG.get()));
        assertEquals(2, flag.size());
        assertLine(flag.get(0), "Obtainable only by: Brightfern", TextFormatting.WHITE);

        List<ITextComponent> crown = tooltip(new ItemStack(ItemInit.CROWN_OF_DARKNESS.get()));
        assertEquals(2, crown.size());
        assertLine(crown.get(0), "Obtainable only by: Quillstone", TextFormatting.WHITE);
        assertLine(crown.get(1), "Much love from the Lanternfield Crew", TextFormatting.LIGHT_PURPLE);
    }

    /**
     * Adds the part and, recursively, every descendant to the given set and returns that same set.
     */
    private static Set<ModelRenderer> partAndChildren(ModelRenderer part, Set<ModelRenderer> into) {
        into.add(part);
        part.children.forEach(child -> partAndChildren(child, into));
        return into;
    }

    @Test
    void crownIsWornOnTheHeadAndRendersItsModelWithItsTexture() throws Exception {
        World world = new World(false);
        PlayerEntity player = new PlayerEntity(world, "CreatorThree");
        Item item = ItemInit.CROWN_OF_DARKNESS.get();
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        // Using the crown from the main hand moves it into the head slot.
        item.func_77659_a(world, player, Hand.MAIN_HAND);
        ItemStack worn = player.getItemStackFromSlot(EquipmentSlotType.HEAD);
        assertSame(item, worn.func_77973_b());
        // The worn crown cannot take damage.
        assertFalse(item.isDamageable(worn));

        ResourceLocation texture = new ResourceLocation(item.getArmorTexture(worn, player, EquipmentSlotType.HEAD, null));
        assertEquals("decursiomod:textures/entity/the_crown_of_darkness_texture.png", texture.toString());
        // The texture file is read from the test classpath to check that its size matches the
        // model's texture size of 36 by 24.
        BufferedImage png = ImageIO.read(getClass().getResource("/assets/decursiomod/" + texture.func_110623_a()));
        assertEquals(List.of(36, 24), List.of(png.getWidth(), png.getHeight()));

        // The expected angles follow from these values at partial tick 0.5: 30 degrees is midway
        // between 20 and 40, and 10 is half of 20.
        player.field_70758_at = 20;
        player.field_70759_as = 40;
        player.field_70125_A = 20;
        Minecraft.func_71410_x().renderPartialTicks = 0.5F;
        BipedModel<LivingEntity> armour = new BipedModel<>(1.0F, 0, 64, 32);
        BipedModel<LivingEntity> model;
        try {
            model = item.getArmorModel(player, worn, EquipmentSlotType.HEAD, armour);
            // A second call with the same arguments returns the same model instance.
            assertSame(model, item.getArmorModel(player, worn, EquipmentSlotType.HEAD, armour));
        } finally {
            Minecraft.func_71410_x().renderPartialTicks = 0;
        }
        assertInstanceOf(CrownOfDarknessModel.class, model);
        assertEquals(List.of(36, 24), List.of(model.textureWidth, model.textureHeight));
        assertEquals(Math.toRadians(30), model.field_78116_c.field_78796_g, 1e-6);
        assertEquals(Math.toRadians(10), model.field_78116_c.field_78795_f, 1e-6);

        // Rendering draws twelve boxes, each on the head part or one of its descendants.
        model.func_225598_a_(new MatrixStack(), null, 15, 0, 1, 1, 1, 1);
        assertEquals(12, model.drawn.size());
        Set<ModelRenderer> head = partAndChildren(model.field_78116_c, new HashSet<>());
        assertTrue(model.drawn.stream().allMatch(box -> head.contains(box.part())));
    }

    @Test
    void ghastBloodTearStaysInTheCraftingGridAsItsOwnCopy() {
        // The "Drop" tag gives the stack NBT for the remainder to carry.
        ItemStack tear = new ItemStack(ItemInit.GHAST_BLOOD_TEAR.get(), 3);
        tear.func_196082_o().putString("Drop", "ghast");
        Item item = tear.func_77973_b();

        assertTrue(item.hasContainerItem(tear));
        // The remainder is a new stack of one of the same item, not the original stack of three,
        // and func_77970_a finds it equal to the original.
        ItemStack left = item.getContainerItem(tear);
        assertNotSame(tear, left);
        assertSame(item, left.func_77973_b());
        assertEquals(1, left.func_190916_E());
        assertTrue(ItemStack.func_77970_a(tear, left));
    }
}
