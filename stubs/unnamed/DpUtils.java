package unnamed;

/**
 * Compose stand-in's piece for the Dp value-class helpers under the name DpUtils.
 */
public final class DpUtils {
    private DpUtils() {
    }

    /** Dp equality (Dp.equals-impl0). */
    public static boolean equalsDp(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** How Dp prints (Dp.toString-impl). */
    public static String toDpString(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
