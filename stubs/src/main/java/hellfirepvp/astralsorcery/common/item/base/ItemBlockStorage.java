// Stand-in for Astral Sorcery's ItemBlockStorage: only its shared random is used.
package hellfirepvp.astralsorcery.common.item.base;

import java.util.Random;

public final class ItemBlockStorage {
    public static final Random random = new Random();
}
