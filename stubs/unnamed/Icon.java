package unnamed;

/**
 * Compose stand-in's piece for the composer helpers gathered under the name Icon (so far
 * updateChangedFlags).
 */
public final class Icon {
    private Icon() {
    }

    /** The changed flags a restart passes on (Compose's updateChangedFlags); the stand-in keeps them. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
