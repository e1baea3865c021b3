/*
 * Collects items dropped into the block one per slot and, when a dropped item completes a
 * CrucibleRecipe, spawns the result above the block or throws the contents away. entityInside
 * drives all of this. Its writes to the inventory reach this tile's func_70296_d through the
 * listener added in the constructor and through the inventory's own override, and func_70296_d
 * calls func_184138_a with flag 2. func_189515_b/func_230337_a_ and func_189518_D_/onDataPacket
 * carry the same two values: the "filledslots" int and ItemStackHelper's item list. func_73660_a
 * only plays sounds and particles, and renderHUD draws the contents and the possible outputs.
 */
package com.raldalix.decursiomod.blockentities.crucible;

import com.raldalix.decursiomod.blockentities.TileEntities;
import com.raldalix.decursiomod.blockentities.crucible.CrucibleBlock.State;
import com.raldalix.decursiomod.recipes.crucible.CrucibleRecipe;
import com.google.common.base.Preconditions;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

import vazkii.botania.client.core.helper.RenderHelper;

public class CrucibleTileEntity extends TileEntity implements ITickableTileEntity{

	/**
	 * Eight slots that each hold at most one item (func_70297_j_ returns 1). They fill from slot 0
	 * upward, so every loop that stops at the first empty slot sees exactly the stored
	 * ingredients.
	 */
	private final Inventory itemHandler = createItemHandler();
	/**
	 * Copies of the ingredients made by saveLastRecipe just before a craft; reset sets this back
	 * to null.
	 */
	private List<ItemStack> lastRecipe = null;

	/**
	 * Counts ingredients taken in. It goes up by one per accepted item, is set to 0 on a craft or
	 * reset, and is saved and synced with the slots.
	 */
	private int filledSlots;

	public CrucibleTileEntity(){
		super(TileEntities.CRUCIBLE.get());
		// Any change to the inventory calls this tile's func_70296_d, which is how slot changes
		// get sent out.
		itemHandler.func_110134_a(i -> this.func_70296_d());
	}

	/**
	 * Throws IllegalArgumentException unless both sizes match, then writes src into dest slot by
	 * slot.
	 */
	private static void copyToInv(NonNullList<ItemStack> src, IInventory dest){
		Preconditions.checkArgument(src.size() == dest.func_70302_i_());
		for(int i = 0; i < src.size(); i++){
			dest.func_70299_a(i, src.get(i));
		}
	}

	/**
	 * Returns true when the item was taken as an ingredient or any recipe matched, otherwise
	 * false. Nothing happens unless field_72995_K is false, the stack is non-empty and
	 * func_70089_S holds.
	 */
	public boolean entityInside(ItemEntity item) {
		ItemStack stack = item.func_92059_d();
		assert this.field_145850_b != null;
		if(!field_145850_b.field_72995_K && !stack.func_190926_b() && item.func_70089_S()){
			// Items carrying a fluid handler capability are never stored as ingredients; see the
			// check in the no-recipe branch.
			boolean hasFluidCapability = stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY).isPresent();
			// Recipes are matched against the stored slots only. The dropped item is then tested
			// as the catalyst of the matched recipe.
			List<CrucibleRecipe> matchingRecipes = this.field_145850_b.func_199532_z().func_215370_b(CrucibleRecipe.CRUCIBLE_RECIPE_TYPE, getItemHandler(),
					this.field_145850_b);
			if(!matchingRecipes.isEmpty()){
				// Only one recipe runs: the first whose catalyst is the dropped item, else the first
				// found, which loses the ingredients.
				matchingRecipes.stream().filter(recipe -> recipe.getCatalyst().test(stack)).findFirst()
						.or(() -> matchingRecipes.stream().findFirst()).ifPresent(recipe -> {
					// If even the fallback recipe's catalyst does not accept the dropped item, the
					// else branch removes the whole dropped entity and clears the crucible.
					if(recipe.getCatalyst().test(stack)) {
						this.saveLastRecipe();
						// The output is built before the slots are emptied, because func_77572_b
						// reads the inventory.
						ItemStack output = recipe.func_77572_b(this.getItemHandler());
						for(int slot = 0; slot < this.inventorySize(); ++slot){
							this.getItemHandler().func_70299_a(slot, ItemStack.field_190927_a);
						}
						// The slots are already empty here. If the block below is field_222433_lV
						// and the recipe is soulFire, or it is field_235367_mf_ and the recipe is
						// not soulFire, the ingredients are lost and the dropped catalyst is kept
						// whole. Any other block below lets the craft go on.
						if(field_145850_b.func_180495_p(func_174877_v().func_177977_b()).func_177230_c().func_235332_a_(
								Blocks.field_222433_lV) && recipe.soulFire()){
							this.reset();
							this.setFluid(State.EMPTY);
							field_145850_b.func_184133_a(null, func_174877_v(), SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.1F,1F);
							return;
						} else if(field_145850_b.func_180495_p(func_174877_v().func_177977_b()).func_177230_c().func_235332_a_(
								Blocks.field_235367_mf_) && !recipe.soulFire()) {
							this.reset();
							this.setFluid(State.EMPTY);
							field_145850_b.func_184133_a(null, func_174877_v(), SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.1F,1F);
							return;
						}
						// Only one catalyst is used up, and only after the check on the block
						// below has passed.
						stack.func_190918_g(1);
						// Places the output at the centre of the block, 1.5 blocks above its
						// origin.
						ItemEntity outputItem = new ItemEntity(field_145850_b, func_174877_v().func_177958_n() + 0.5,
								func_174877_v().func_177956_o() + 1.5,
								func_174877_v().func_177952_p() + 0.5, output);

						// The tag makes the "cruciblespawned" check below reject this output when it
						// falls back into the crucible, so it is not taken in as an ingredient.
						outputItem.func_184211_a("cruciblespawned");

						field_145850_b.func_184133_a(null, func_174877_v(), SoundEvents.field_187604_bf, SoundCategory.BLOCKS, 0.1F,0F);
						field_145850_b.func_217376_c(outputItem);
						this.filledSlots = 0;
						this.setFluid(State.EMPTY);
						// Sends block event id 1 with parameter 0 to this position's block.
						field_145850_b.func_175641_c(this.func_174877_v(), this.func_195044_w().func_177230_c(), 1, 0);
					} else {
						field_145850_b.func_184133_a(null, func_174877_v(), SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.1F,1F);
						item.func_70106_y();
						this.reset();
						this.setFluid(State.EMPTY);
					}
				});
				// True for any matched recipe, even when the craft failed or the dropped item was
				// discarded.
				return true;
			}else{
				// Fluid containers and outputs tagged "cruciblespawned" are left in the world
				// untouched.
				if(hasFluidCapability || item.func_184216_O().contains("cruciblespawned")){
					func_70296_d();
					return false;
				}
				// Items are accepted only while the last slot (index 7) is empty. Each call moves
				// one item into the first free slot. For example, a stack of 5 dropped onto 3
				// stored items puts one into slot 3, and 4 stay on the entity for later calls.
				if(getItemHandler().func_70301_a(inventorySize() - 1).func_190926_b()){
					for(int i = 0; i < inventorySize(); ++i){
						if(getItemHandler().func_70301_a(i).func_190926_b()){
							++filledSlots;
							getItemHandler().func_70299_a(i, stack.func_77979_a(1));
							field_145850_b.func_184133_a(null, func_174877_v(), SoundEvents.field_187547_bF, SoundCategory.BLOCKS, 0.1F, 10);
							return true;
						}
					}
					func_70296_d();
					return false;
				}
				// The inventory is full, so the item stays in the world.
				return false;
			}
		}
		return false;
	}

	/**
	 * Builds a new list of the inventory's size holding each slot's stack in order, for
	 * ItemStackHelper.
	 */
	private static NonNullList<ItemStack> copyFromInv(IInventory inv){
		NonNullList<ItemStack> ret = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
		for(int i = 0; i < inv.func_70302_i_(); i++){
			ret.set(i, inv.func_70301_a(i));
		}
		return ret;
	}

	public final int inventorySize(){
		return getItemHandler().func_70302_i_();
	}

	/**
	 * The field initializer runs this before the constructor body, so the tile's func_70296_d must
	 * cope with a null world. The override notifies the tile first and then the base inventory.
	 */
	protected Inventory createItemHandler(){
		return new Inventory(8){
			@Override
			public void func_70296_d(){
				getTileEntity().func_70296_d();
				super.func_70296_d();
			}

			@Override
			public int func_70297_j_(){
				return 1;
			}

		};
	}

	public State getFluid(){
		// The fluid level lives in the block state's FLUID_STATE property, not in this tile's
		// fields.
		return this.func_195044_w().func_177229_b(CrucibleBlock.FLUID_STATE);
	}

	@Nonnull
	@Override
	public CompoundNBT func_189515_b(CompoundNBT tag){
		// Adds "filledslots" and the slot list on top of the base tile data.
		CompoundNBT ret = super.func_189515_b(tag);
		ret.func_74768_a("filledslots", this.filledSlots);
		ItemStackHelper.func_191282_a(ret, copyFromInv(this.itemHandler));
		return ret;
	}

	@Nonnull
	@Override
	public final CompoundNBT func_189517_E_(){
		// The update tag is the full save data.
		return func_189515_b(new CompoundNBT());
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT tag){
		super.func_230337_a_(state, tag);
		// Slots missing from the tag stay empty in tmp, so reading also clears slots that are
		// stale.
		NonNullList<ItemStack> tmp = NonNullList.func_191197_a(this.inventorySize(), ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(tag, tmp);
		copyToInv(tmp, this.itemHandler);
		this.filledSlots = tag.func_74762_e("filledslots");
	}

	@Override
	public final SUpdateTileEntityPacket func_189518_D_(){
		CompoundNBT tag = new CompoundNBT();
		tag.func_74768_a("filledslots", this.filledSlots);
		ItemStackHelper.func_191282_a(tag, copyFromInv(this.itemHandler));
		// The packet carries only filledSlots and the slots, not the base tile data, under type
		// -999.
		return new SUpdateTileEntityPacket(this.field_174879_c, -999, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet){
		// Mirrors func_189518_D_: the slots and filledSlots are replaced from the packet's tag.
		super.onDataPacket(net, packet);
		NonNullList<ItemStack> tmp = NonNullList.func_191197_a(this.inventorySize(), ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(packet.func_148857_g(), tmp);
		copyToInv(tmp, this.itemHandler);
		this.filledSlots = packet.func_148857_g().func_74762_e("filledslots");
	}

	@Override
	public void handleUpdateTag(BlockState state, CompoundNBT tag){
		super.handleUpdateTag(state, tag);
	}

	@Override
	public void func_70296_d(){
		// The inventory listener can fire before a world is assigned; returning early avoids a
		// null world.
		if(this.field_145850_b == null){
			return;
		}
		super.func_70296_d();
		// Passes the current state as both old and new with flag 2, which makes the update packet
		// go out.
		field_145850_b.func_184138_a(field_174879_c, func_195044_w(), func_195044_w(), 2);
	}

	public void setFluid(State fluid){
		assert this.field_145850_b != null;
		// Replaces only FLUID_STATE and keeps the block state's other properties.
		this.field_145850_b.func_175656_a(this.func_174877_v(), this.func_195044_w().func_206870_a(CrucibleBlock.FLUID_STATE, fluid));
	}

	/**
	 * Leaves the block state alone, so callers follow it with setFluid(State.EMPTY).
	 */
	public void reset(){
		itemHandler.func_233543_f_();
		this.lastRecipe = null;
		this.filledSlots = 0;
	}

	public final IInventory getItemHandler(){
		return this.itemHandler;
	}

	@Override
	public void func_73660_a(){
		assert this.field_145850_b != null;
		// Only effects are produced here, and only when field_72995_K is true.
		if(field_145850_b.field_72995_K){
			for(int i = 0; i < inventorySize(); ++i){
				ItemStack stackAt = getItemHandler().func_70301_a(i);
				if(stackAt.func_190926_b()) break;
				// Each filled slot has a 0.03 × 0.25 = 0.0075 chance per tick of a sound, so a
				// full crucible makes about 0.06 sounds per tick.
				if(Math.random() >= 0.97) if(Math.random() >= 0.75) field_145850_b.func_184133_a(null, func_174877_v(), SoundEvents.field_187547_bF,
						SoundCategory.BLOCKS, 0.1F, 10);
			}
			// A 20% chance per tick to emit particles, chosen by the block below. Positions are
			// within ±0.2 of the block centre at one block up, and the second particle appears in
			// 10% of those ticks, so 2% overall.
			if(Math.random() >= 0.8) {
				if(field_145850_b.func_180495_p(func_174877_v().func_177977_b()).func_177230_c().func_235332_a_(Blocks.field_222433_lV)){
					this.field_145850_b.func_195594_a(
							ParticleTypes.field_197631_x, this.func_174877_v().func_177958_n() + 0.5 + Math.random() * 0.4 - 0.2, this.func_174877_v()
									.func_177956_o() + 1, this.func_174877_v().func_177952_p() + 0.5 + Math.random() * 0.4 - 0.2, 0.0D, 0.05D, 0.0D);
					if(Math.random() > .9) this.field_145850_b.func_195594_a(
							ParticleTypes.field_197595_F, this.func_174877_v().func_177958_n() + 0.5 + Math.random() * 0.4 - 0.2, this.func_174877_v()
									.func_177956_o() + 1, this.func_174877_v().func_177952_p() + 0.5 + Math.random() * 0.4 - 0.2, 0.0D, 0.01D, 0.0D);
				}
				if(field_145850_b.func_180495_p(func_174877_v().func_177977_b()).func_177230_c().func_235332_a_(Blocks.field_235367_mf_)){
					this.field_145850_b.func_195594_a(ParticleTypes.field_239811_B_, this.func_174877_v().func_177958_n() + 0.5 + Math.random() * 0.4 - 0.2,
							this.func_174877_v().func_177956_o() + 1, this.func_174877_v().func_177952_p() + 0.5 + Math.random() * 0.4 - 0.2, 0.0D, 0.05D, 0.0D);
					if(Math.random() > .9) this.field_145850_b.func_195594_a(
							ParticleTypes.field_239812_C_, this.func_174877_v().func_177958_n() + 0.5 + Math.random() * 0.4 - 0.2, this.func_174877_v()
									.func_177956_o() + 1, this.func_174877_v().func_177952_p() + 0.5 + Math.random() * 0.4 - 0.2, 0.0D, 0.01D, 0.0D);
				}
			}
		}
	}

	/**
	 * Copies stacks up to the first empty slot, which is all of the contents given the fill order.
	 */
	public void saveLastRecipe(){
		this.lastRecipe = new ArrayList<>();
		for(int i = 0; i < this.inventorySize(); ++i){
			ItemStack stack = getItemHandler().func_70301_a(i);
			if(stack.func_190926_b()) break;
			this.lastRecipe.add(stack.func_77946_l());
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void renderHUD(MatrixStack ms, Minecraft mc, ItemStack handItem){
		// Centre of the scaled window, around which the stored items are drawn in a circle.
		int xc = mc.func_228018_at_().func_198107_o() / 2;
		int yc = mc.func_228018_at_().func_198087_p() / 2;

		int radius = 24;
		float angle = -90;
		int amt = 0;

		for(int i = 0; i < this.inventorySize(); ++i){
			if(getItemHandler().func_70301_a(i).func_190926_b()) break;
			++amt;
		}
		if(amt > 0){
			// Spreads the items evenly round the circle. For example, amt 4 gives 90°, so items
			// sit at -90 (top), 0, 90 and 180 degrees, 24 pixels out, shifted by 8 to centre each
			// 16-pixel icon.
			float anglePer = 360f / amt;

			assert this.field_145850_b != null;
			List<CrucibleRecipe> matchingRecipes = this.field_145850_b.func_199532_z().func_215370_b(CrucibleRecipe.CRUCIBLE_RECIPE_TYPE, getItemHandler(),
					this.field_145850_b);
			matchingRecipes.forEach(recipe -> {
				AtomicBoolean hasCatalyst = new AtomicBoolean(false);
				AtomicInteger offsetY = new AtomicInteger();
				Set<Ingredient> catalysts = new HashSet<>();
				// Gathers the catalysts of every matching recipe. The indicator uses texture u 0
				// when the held item fits any of them and u 22 otherwise. Each catalyst's first
				// stack is drawn with a "+" below the last, 14 pixels apart.
				matchingRecipes.forEach(crucibleRecipe -> catalysts.add(crucibleRecipe.getCatalyst()));
				RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
				mc.field_71446_o.func_110577_a(new ResourceLocation("decursiomod:textures/gui/crucible_hud.png"));
				catalysts.forEach(catalyst -> {
					if(catalyst.test(handItem)) hasCatalyst.set(true);
				});
				if(hasCatalyst.get()) RenderHelper.drawTexturedModalRect(ms, xc + radius + 9, yc - 8, 0, 0, 22, 15);
				else RenderHelper.drawTexturedModalRect(ms, xc + radius + 9, yc - 8, 22, 0, 22, 15);
				ItemStack stack = recipe.func_77572_b(this.getItemHandler());
				mc.func_175599_af().func_175042_a(stack, xc + radius + 32, yc - 8);
				catalysts.forEach(catalyst -> {
					mc.func_175599_af().func_175042_a(Arrays.stream(catalyst.func_193365_a()).findFirst().get(), xc + radius + 16,
							yc + 6 +  offsetY.get());
					mc.field_71466_p.func_238421_b_(ms, "+", xc + radius + 14, yc + 10 +  offsetY.get(), 16777215);
					offsetY.addAndGet(14);
				});
			});

			for(int i = 0; i < amt; ++i){
				double xPos = xc + Math.cos(angle * Math.PI / 180) * radius - 8;
				double yPos = yc + Math.sin(angle * Math.PI / 180) * radius - 8;
				// Moves to the slot's position and back after drawing, so the next offset starts
				// again from the origin.
				RenderSystem.translated(xPos, yPos, 0.0);
				mc.func_175599_af().func_175042_a(getItemHandler().func_70301_a(i), 0, 0);
				RenderSystem.translated(-xPos, -yPos, 0.0);
				angle += anglePer;
			}
		}
	}

}
