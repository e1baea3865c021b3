// Stand-in for the item-stages mod's mod class (it registers nothing).
package com.raldalix.thitemstages;

import net.minecraftforge.fml.common.Mod;

@Mod("thitemstages")
public class ThItemStages {
}
