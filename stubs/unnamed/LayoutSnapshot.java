package unnamed;

/**
 * Compose stand-in's piece for a text field's layout result (TextLayoutResultProxy) under the name
 * LayoutSnapshot; the stand-in lays no text out.
 */
public class LayoutSnapshot {
    /** A position in the text field as a position in the text layout; unchanged here. */
    public long translate(long position) {
        return position;
    }

    /** The text offset at a position; 0 with no text layout. */
    public int offsetAt(long position, boolean coerceInVisibleBounds) {
        return 0;
    }
}
