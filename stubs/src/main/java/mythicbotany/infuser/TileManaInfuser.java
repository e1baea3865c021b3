// Stand-in for Mythic Botany's mana infuser tile: its own platform check wants elementium blocks on the whole 3x3 layer below.
package mythicbotany.infuser;

import mythicbotany.MythicBotany;
import net.minecraft.tileentity.TileEntity;
import vazkii.botania.common.block.ModBlocks;

public class TileManaInfuser extends TileEntity {
    public TileManaInfuser() { super(MythicBotany.MANA_INFUSER_TILE.get()); }

    public boolean hasValidPlatform() {
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                if (field_145850_b.func_180495_p(field_174879_c.func_177982_a(dx, -1, dz)).func_177230_c() != ModBlocks.elementiumBlock) return false;
        return true;
    }
}
