// Stand-in for Minecraft's IWorldReader: everything readable about a world.
package net.minecraft.world;

public interface IWorldReader extends IBlockDisplayReader, ICollisionReader, IEntityReader {
    boolean func_201670_d();
}
