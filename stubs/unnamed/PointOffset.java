package unnamed;

/**
 * Compose stand-in's piece for Offset under the name PointOffset (see PackedOffset).
 */
public final class PointOffset {
    public final long packed;

    public PointOffset(long packed) {
        this.packed = packed;
    }

    public static long plus(long a, long b) {
        return PackedOffset.plus(a, b);
    }
}
