// Stand-in for Astral Sorcery's translucent block tile: remembers the hidden block and its maker, and can put the block back.
package hellfirepvp.astralsorcery.common.tile;

import hellfirepvp.astralsorcery.common.lib.RegistriesAS;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;

import java.util.UUID;

public class TileTranslucentBlock extends TileEntity {
    private BlockState fakedState;
    private UUID playerUUID;

    public TileTranslucentBlock() { super(RegistriesAS.TRANSLUCENT_BLOCK_TILE.get()); }

    public UUID getPlayerUUID() { return playerUUID; }

    public void setPlayerUUID(UUID playerUUID) { this.playerUUID = playerUUID; }

    public void setFakedState(BlockState fakedState) { this.fakedState = fakedState; }

    public boolean revert() {
        return field_145850_b != null && fakedState != null && field_145850_b.func_180501_a(field_174879_c, fakedState, 3);
    }
}
