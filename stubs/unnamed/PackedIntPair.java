package unnamed;

/**
 * Compose stand-in's piece for Constraints under the name PackedIntPair: min and max width and
 * height packed in a long (the stand-in's own packing; nothing measures).
 */
public final class PackedIntPair {
    /** A bound this large means unbounded (Compose's Constraints.Infinity). */
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int UNBOUNDED = 0xFFFF;

    private PackedIntPair() {
    }

    /** Packs four bounds, 16 bits each; Integer.MAX_VALUE is kept as unbounded. */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return part(minWidth) | part(maxWidth) << 16 | part(minHeight) << 32 | part(maxHeight) << 48;
    }

    private static long part(int value) {
        // Bounds above 65534 are clamped and negatives become 0, whereas Compose's Constraints
        // rejects negative bounds.
        return value == INFINITY ? UNBOUNDED : Math.max(0, Math.min(value, UNBOUNDED - 1));
    }

    private static int unpack(long constraints, int shift) {
        int value = (int) (constraints >>> shift) & UNBOUNDED;
        return value == UNBOUNDED ? INFINITY : value;
    }

    public static int minWidth(long constraints) {
        return unpack(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return unpack(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return unpack(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return unpack(constraints, 48);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != INFINITY;
    }
}
