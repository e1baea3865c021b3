// Stand-in for Forge's LazyOptional: a value made on first use by a supplier, or nothing, or nothing any more once invalidated.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final Supplier<? extends T> supplier;
    private T value;
    private boolean valid = true;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<? extends T> instanceSupplier) {
        return instanceSupplier == null ? empty() : new LazyOptional<>(instanceSupplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private T getValue() {
        if (!valid) {
            return null;
        }
        if (supplier != null && value == null) {
            value = supplier.get();
        }
        return value;
    }

    /**
     * Forge calls the supplier and checks for a non-null result; this stub counts any valid
     * supplier as present without calling it.
     */
    public boolean isPresent() {
        return supplier != null && valid;
    }

    /** Its holder is gone: from now on it holds nothing. */
    public void invalidate() {
        valid = false;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T v = getValue();
        if (v != null) {
            consumer.accept(v);
        }
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        return isPresent() ? of(() -> mapper.apply(getValue())) : empty();
    }

    public T orElse(T other) {
        T v = getValue();
        return v != null ? v : other;
    }
}
