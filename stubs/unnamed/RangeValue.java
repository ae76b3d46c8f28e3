package unnamed;

/**
 * Compose stand-in's piece for TextRange under the name RangeValue.
 */
public final class RangeValue {
    public final long packed;

    public RangeValue(long packed) {
        this.packed = packed;
    }

    /** TextRange equality on packed values. */
    public static boolean same(long a, long b) {
        return a == b;
    }
}
