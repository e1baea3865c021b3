// Stand-in for Forge's IItemHandlerModifiable: the modifiable item handler type, which the mod only names.
package net.minecraftforge.items;

public interface IItemHandlerModifiable extends IItemHandler {
}
