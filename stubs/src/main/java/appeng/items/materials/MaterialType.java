// Stand-in for AE2's MaterialType: the processor materials, each handing out its registered item.
package appeng.items.materials;

import appeng.core.AppEng;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;

public enum MaterialType {
    LOGIC_PROCESSOR, CALCULATION_PROCESSOR, ENGINEERING_PROCESSOR;

    private final RegistryObject<Item> item = AppEng.ITEMS.register(name().toLowerCase(), () -> new Item(new Item.Properties()));

    public Item getItemInstance() { return item.get(); }
}
