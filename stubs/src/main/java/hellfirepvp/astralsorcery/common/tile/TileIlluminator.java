// Stand-in for Astral Sorcery's illuminator tile: counts the wand uses that fed it.
package hellfirepvp.astralsorcery.common.tile;

import hellfirepvp.astralsorcery.common.lib.RegistriesAS;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class TileIlluminator extends TileEntity {
    private int wandUses = 0;

    public TileIlluminator() { super(RegistriesAS.ILLUMINATOR_TILE.get()); }

    public void onWandUsed(ItemStack stack) {
        wandUses++;
        func_70296_d();
    }

    public int getWandUses() { return wandUses; }
}
