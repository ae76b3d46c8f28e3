package unnamed;

/**
 * Stand-in for the data-class hash step the compiler inlines, under the name Hashing.
 */
public final class Hashing {
    private Hashing() {
    }

    /** Folds one more long into a data-class hash: (hash + Long.hashCode(value)) * multiplier. */
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
