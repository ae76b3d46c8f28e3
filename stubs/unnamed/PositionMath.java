package unnamed;

/**
 * Compose stand-in's piece for the handle-position helper under the name PositionMath.
 */
public final class PositionMath {
    private PositionMath() {
    }

    /** A handle position as an offset; already packed alike in the stand-in. */
    public static long toOffset(long position) {
        return position;
    }
}
