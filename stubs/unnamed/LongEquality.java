package unnamed;

/**
 * Stand-in for a long-backed value class's equals-impl0, under the name LongEquality.
 */
public final class LongEquality {
    private LongEquality() {
    }

    /** Equality of two values of a long-backed value class (its equals-impl0). */
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
