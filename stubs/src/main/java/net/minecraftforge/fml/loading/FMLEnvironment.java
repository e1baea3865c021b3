// Stand-in for FML's FMLEnvironment: the physical side the loader runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** Set by StandInLoader.load; CLIENT until a load says otherwise. */
    public static Dist dist = Dist.CLIENT;
}
