// Stand-in for Minecraft's ActionResult: an ActionResultType paired with a value (usually the held stack).
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    public ActionResultType getType() {
        return type;
    }
}
