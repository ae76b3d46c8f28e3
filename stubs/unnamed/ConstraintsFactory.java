package unnamed;

/**
 * Compose stand-in's piece for the Constraints constructor under the name ConstraintsFactory.
 */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return PackedIntPair.pack(minWidth, maxWidth, minHeight, maxHeight);
    }
}
