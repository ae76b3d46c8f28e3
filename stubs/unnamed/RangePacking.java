package unnamed;

/**
 * Compose stand-in's piece for TextRange's packing under the name RangePacking.
 */
public final class RangePacking {
    private RangePacking() {
    }

    /** TextRange(start, end) packed: start in the high 32 bits. */
    public static long pack(int start, int end) {
        // Negative start or end packs as is here; Compose's TextRange throws an
        // IllegalArgumentException for them.
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
