// Stand-in for Minecraft's RenderType: a named render type (only its identity matters here).
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType TRANSLUCENT_NO_CRUMBLING = new RenderType("translucent_no_crumbling");

    public final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    public static RenderType func_228647_g_() {
        return TRANSLUCENT_NO_CRUMBLING;
    }

    @Override
    public String toString() {
        return "RenderType[" + name + "]";
    }
}
