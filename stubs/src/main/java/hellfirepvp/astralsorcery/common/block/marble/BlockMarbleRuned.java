// Stand-in for Astral Sorcery's runed marble block.
package hellfirepvp.astralsorcery.common.block.marble;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;

public class BlockMarbleRuned extends Block {
    public BlockMarbleRuned(AbstractBlock.Properties p) { super(p); }
}
