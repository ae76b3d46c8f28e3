/*
 * Wraps a short[] of unsigned values by their bits, keeping the given array itself, not a copy.
 */
package unnamed;

/**
 * An array of unsigned shorts held as their bits (the role of kotlin's UShortArray, a value class
 * whose members Java cannot name). ShortArrayCodec serializes it.
 */
public final class ShortArrayValue {
    public final short[] values;

    public ShortArrayValue(short[] values) {
        this.values = values;
    }
}
