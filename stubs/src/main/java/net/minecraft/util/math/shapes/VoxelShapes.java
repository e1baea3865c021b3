// Stand-in for Minecraft's VoxelShapes: building and combining box-union shapes.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public final class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(Collections.emptyList());
    private static final VoxelShape FULL_CUBE = new VoxelShape(Collections.singletonList(new AxisAlignedBB(0, 0, 0, 1, 1, 1)));

    private VoxelShapes() {
    }

    public static VoxelShape empty() {
        return EMPTY;
    }

    public static VoxelShape fullCube() {
        return FULL_CUBE;
    }

    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 >= x2 || y1 >= y2 || z1 >= z2) return EMPTY;
        return new VoxelShape(Collections.singletonList(new AxisAlignedBB(x1, y1, z1, x2, y2, z2)));
    }

    /**
     * Only the OR constant is accepted here, unlike Minecraft, which combines with any boolean
     * function; the boxes are simply appended, so overlaps are not merged.
     */
    public static VoxelShape func_197878_a(VoxelShape a, VoxelShape b, IBooleanFunction function) {
        if (function != IBooleanFunction.field_223244_o_)
            throw new UnsupportedOperationException("only OR is supported");
        List<AxisAlignedBB> boxes = new ArrayList<>(a.toBoundingBoxList());
        boxes.addAll(b.toBoundingBoxList());
        return new VoxelShape(boxes);
    }
}
