// Stand-in for Mojang's MatrixStack: a real pose stack of Matrix4f entries.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        stack.push(new Entry(new Matrix4f()));
    }

    public void func_227860_a_() {
        stack.push(new Entry(new Matrix4f(stack.peek().matrix)));
    }

    public void func_227865_b_() {
        // Popping the only entry throws here, whereas vanilla's pop removes it without a check.
        if (stack.size() == 1) {
            throw new IllegalStateException("MatrixStack pop without matching push");
        }
        stack.pop();
    }

    public void func_227861_a_(double x, double y, double z) {
        stack.peek().matrix.mul(Matrix4f.makeTranslate((float) x, (float) y, (float) z));
    }

    public void func_227862_a_(float x, float y, float z) {
        stack.peek().matrix.mul(Matrix4f.makeScale(x, y, z));
    }

    public void func_227863_a_(Quaternion q) {
        stack.peek().matrix.mul(new Matrix4f(q));
    }

    public Entry func_227866_c_() {
        return stack.peek();
    }

    public static final class Entry {
        private final Matrix4f matrix;

        Entry(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}
