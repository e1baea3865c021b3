// Stand-in for Minecraft's PortalSize: finds an empty rectangular obsidian frame around a position and fills it with portal blocks.
package net.minecraft.block;

import java.util.Optional;

import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class PortalSize {
    private static final int MIN_WIDTH = 2;
    private static final int MIN_HEIGHT = 3;
    private static final int MAX_SIZE = 21;

    private final IWorld world;
    private final Direction.Axis axis;
    private final Direction right;
    private final BlockPos bottomLeft;
    private final int width;
    private final int height;

    private PortalSize(IWorld world, Direction.Axis axis, Direction right, BlockPos bottomLeft, int width, int height) {
        this.world = world;
        this.axis = axis;
        this.right = right;
        this.bottomLeft = bottomLeft;
        this.width = width;
        this.height = height;
    }

    public static Optional<PortalSize> func_242964_a(IWorld world, BlockPos pos, Direction.Axis axis) {
        Optional<PortalSize> found = find(world, pos, axis);
        return found.isPresent() ? found : find(world, pos, axis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X);
    }

    private static Optional<PortalSize> find(IWorld world, BlockPos pos, Direction.Axis axis) {
        Direction right = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        if (!isEmpty(world, pos)) return Optional.empty();
        BlockPos bottom = pos;
        for (int n = 0; n < MAX_SIZE && isEmpty(world, bottom.func_177977_b()); n++) bottom = bottom.func_177977_b();
        if (!isFrame(world, bottom.func_177977_b())) return Optional.empty();
        BlockPos left = bottom;
        for (int n = 0; n < MAX_SIZE && isEmpty(world, left.offset(right, -1)); n++) left = left.offset(right, -1);
        if (!isFrame(world, left.offset(right, -1))) return Optional.empty();
        int width = 0;
        while (width <= MAX_SIZE && isEmpty(world, left.offset(right, width))) width++;
        if (width < MIN_WIDTH || width > MAX_SIZE || !isFrame(world, left.offset(right, width))) return Optional.empty();
        for (int i = 0; i < width; i++) {
            if (!isFrame(world, left.offset(right, i).func_177977_b())) return Optional.empty();
        }
        int height = 0;
        while (height <= MAX_SIZE) {
            boolean rowEmpty = true;
            for (int i = 0; i < width && rowEmpty; i++) rowEmpty = isEmpty(world, left.offset(right, i).func_177981_b(height));
            if (!rowEmpty) break;
            if (!isFrame(world, left.offset(right, -1).func_177981_b(height)) || !isFrame(world, left.offset(right, width).func_177981_b(height)))
                return Optional.empty();
            height++;
        }
        if (height < MIN_HEIGHT || height > MAX_SIZE) return Optional.empty();
        for (int i = 0; i < width; i++) {
            if (!isFrame(world, left.offset(right, i).func_177981_b(height))) return Optional.empty();
        }
        if (pos.func_177956_o() - left.func_177956_o() >= height) return Optional.empty();
        return Optional.of(new PortalSize(world, axis, right, left, width, height));
    }

    private static boolean isEmpty(IWorld world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        return state.func_203425_a(Blocks.field_150350_a) || state.func_177230_c() instanceof AbstractFireBlock;
    }

    private static boolean isFrame(IWorld world, BlockPos pos) {
        return world.func_180495_p(pos).func_203425_a(Blocks.field_150343_Z);
    }

    public void func_150859_c() {
        BlockState portal = Blocks.NETHER_PORTAL.func_176223_P().func_206870_a(BlockStateProperties.HORIZONTAL_AXIS, axis);
        for (int i = 0; i < width; i++) {
            for (int h = 0; h < height; h++) {
                world.func_180501_a(bottomLeft.offset(right, i).func_177981_b(h), portal, 18);
            }
        }
    }
}
