// Stand-in for Minecraft's Property: a named block-state property with a fixed, ordered set of values.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.util.IStringSerializable;

/**
 * No equals or hashCode here, so properties compare by identity, whereas Minecraft's Property
 * compares by name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    protected Property(String name, Class<T> valueClass, Collection<T> values) {
        this.name = name;
        this.valueClass = valueClass;
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return valueClass;
    }

    public Collection<T> getAllowedValues() {
        return values;
    }

    public String getName(T value) {
        if (value instanceof IStringSerializable) return ((IStringSerializable) value).func_176610_l();
        if (value instanceof Enum) return ((Enum<?>) value).name().toLowerCase(Locale.ROOT);
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        return name + values;
    }
}
