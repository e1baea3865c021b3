// Stand-in for Minecraft's ItemCameraTransforms: the transform types an item is rendered with.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        GUI,
        FIXED
    }
}
