/*
 * Collects long values into a growable array. size counts the filled slots, and build() returns a
 * copy trimmed to them.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuffer extends PrimitiveArrayBuilderBase {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void growToCapacity(int capacity) {
        long[] current = this.values;
        if (current.length < capacity) {
            // The array doubles unless the requested capacity is larger: a length of 8 asked for
            // 10 becomes 16, and asked for 40 becomes 40.
            int length = current.length << 1;
            if (capacity >= length) {
                length = capacity;
            }
            this.values = Arrays.copyOf(current, length);
        }
    }

    @Override
    public final int position() {
        return this.size;
    }
}
