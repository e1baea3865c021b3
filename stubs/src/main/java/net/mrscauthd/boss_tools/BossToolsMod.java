// Stand-in for Boss Tools' mod class (it registers nothing).
package net.mrscauthd.boss_tools;

import net.minecraftforge.fml.common.Mod;

@Mod("boss_tools")
public class BossToolsMod {
}
