package unnamed;

/**
 * Compose stand-in's piece for Density under the name ScreenDensity; IntrinsicScope and LayoutScope
 * extend it.
 */
public interface ScreenDensity {
    /** The density in pixels a dp; 1 in the stand-in. */
    default float getDensity() {
        return 1.0f;
    }

    /** dp to whole pixels (Compose's roundToPx). */
    default int roundToPx(float dp) {
        return Math.round(dp * getDensity());
    }

    default int toPx(float dp) {
        // Compose's toPx gives unrounded Float pixels; here it rounds like roundToPx.
        return roundToPx(dp);
    }
}
