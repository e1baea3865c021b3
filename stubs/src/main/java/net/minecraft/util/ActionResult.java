// Stand-in for Minecraft's ActionResult: the ActionResultType of an item use (the value it came with is not read back).
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    public ActionResult(ActionResultType type, T result) {
        this.type = type;
    }

    public ActionResultType getType() {
        return type;
    }
}
