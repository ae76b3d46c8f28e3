package unnamed;

/**
 * Compose stand-in's piece for the selection-handle coordinate helper under the name SelectionMath.
 */
public final class SelectionMath {
    private SelectionMath() {
    }

    /** The handle position adjusted to coordinates (getAdjustedCoordinates); unchanged here. */
    public static long toOffset(long position) {
        return position;
    }
}
