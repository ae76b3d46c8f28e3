package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/**
 * kotlinx.serialization's PrimitiveArrayBuilder under its minified name: a() builds the array,
 * b(int) ensures the capacity and d() is the position (the number of elements held).
 */
public abstract class c23 extends PrimitiveArrayBuilder<Object> {
    public abstract Object a();

    public abstract void b(int capacity);

    public abstract int d();

    @Override
    public final Object build$kotlinx_serialization_core() {
        return a();
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int capacity) {
        b(capacity);
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return d();
    }
}
