// Stand-in buffer source (no host counterpart): one RecordingVertexBuilder per render type, readable by tests.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.blaze3d.vertex.RecordingVertexBuilder;

public class RecordingRenderTypeBuffer implements IRenderTypeBuffer {
    public final Map<RenderType, RecordingVertexBuilder> buffers = new LinkedHashMap<>();

    @Override
    public IVertexBuilder getBuffer(RenderType type) {
        return buffers.computeIfAbsent(type, t -> new RecordingVertexBuilder());
    }
}
