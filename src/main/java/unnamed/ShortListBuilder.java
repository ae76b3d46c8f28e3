/*
 * Appends shorts into array, with size counting the entries in use. growToCapacity enlarges the
 * array on demand, and build copies out the used part.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable builder of a ShortArrayValue (kotlinx.serialization's UShortArrayBuilder): array holds
 * the values, the first size of them in use.
 */
public final class ShortListBuilder extends PrimitiveArrayBuilderBase {
    public short[] array;
    public int size;

    @Override
    public final Object build() {
        // A copy trimmed to size, so later writes to array do not reach it.
        return new ShortArrayValue(Arrays.copyOf(this.array, this.size));
    }

    @Override
    public final void growToCapacity(int capacity) {
        short[] current = this.array;
        // Grows only when too small, to double the length or to capacity if that is larger.
        if (current.length < capacity) {
            // Example: with length 8, a capacity of 10 doubles it to 16, while a capacity of 20
            // sets it to 20.
            int length = current.length << 1;
            if (capacity >= length) {
                length = capacity;
            }
            this.array = Arrays.copyOf(current, length);
        }
    }

    @Override
    public final int position() {
        // The position is the count in use, which is also the next free index.
        return this.size;
    }

    public final void ensureCapacity(int capacity) {
        growToCapacity(capacity);
    }
}
