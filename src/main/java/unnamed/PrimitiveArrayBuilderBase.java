/*
 * Adapts kotlinx.serialization's PrimitiveArrayBuilder to Java subclasses. Its three
 * module-internal members are final and forward to the public abstract build, growToCapacity and
 * position. A subclass implements only those three, while the serialization core keeps calling the
 * internal names.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/**
 * kotlinx.serialization's PrimitiveArrayBuilder for builders written in Java: build() builds the
 * array, growToCapacity(int) ensures the capacity and position() is the number of elements held.
 */
public abstract class PrimitiveArrayBuilderBase extends PrimitiveArrayBuilder<Object> {
    public abstract Object build();

    public abstract void growToCapacity(int capacity);

    public abstract int position();

    @Override
    public final Object build$kotlinx_serialization_core() {
        return build();
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int capacity) {
        growToCapacity(capacity);
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return position();
    }
}
