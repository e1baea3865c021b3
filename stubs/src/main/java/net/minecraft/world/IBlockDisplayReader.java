// Stand-in for Minecraft's IBlockDisplayReader: a block reader that renderers may ask for tints.
package net.minecraft.world;

public interface IBlockDisplayReader extends IBlockReader {
}
