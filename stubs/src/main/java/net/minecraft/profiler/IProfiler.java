// Stand-in for Minecraft's IProfiler: named timing sections.
package net.minecraft.profiler;

public interface IProfiler {
    void func_76320_a(String name);

    void func_76319_b();
}
