// Stand-in for Hexblades' CompatUtil: whether Botania is loaded.
package alexthw.hexblades.util;

import net.minecraftforge.fml.ModList;

public final class CompatUtil {
    public static boolean isBotaniaLoaded() { return ModList.get().isLoaded("botania"); }
}
