// Stand-in for Minecraft's EnumProperty: a block-state property over enum constants.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    public EnumProperty(String name, Class<T> valueClass, Collection<T> values) {
        // Duplicate value names are not rejected here, unlike Minecraft.
        super(name, valueClass, values == null ? Arrays.asList(valueClass.getEnumConstants()) : values);
    }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> valueClass) {
        return new EnumProperty<>(name, valueClass, null);
    }
}
