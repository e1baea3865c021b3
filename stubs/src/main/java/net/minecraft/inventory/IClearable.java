// Stand-in for Minecraft's IClearable: something whose contents can be emptied.
package net.minecraft.inventory;

public interface IClearable {
    void func_174888_l();
}
