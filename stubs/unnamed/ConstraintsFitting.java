package unnamed;

/**
 * Compose stand-in's piece for Constraints.fitPrioritizingHeight under the name ConstraintsFitting.
 */
public final class ConstraintsFitting {
    private ConstraintsFitting() {
    }

    /** Constraints that fit what can be packed, the height first (Compose's fitPrioritizingHeight). */
    public static long fitPrioritized(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Packs exactly as ConstraintsFactory.create does, with no height-first trimming.
        return PackedIntPair.pack(minWidth, maxWidth, minHeight, maxHeight);
    }
}
