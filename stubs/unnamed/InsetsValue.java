package unnamed;

import android.graphics.Insets;

/** Stand-in for androidx.core's graphics Insets: four edges in pixels. */
public final class InsetsValue {
    public static final InsetsValue NONE = new InsetsValue(0, 0, 0, 0);
    public final int left, top, right, bottom;

    public InsetsValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Insets.toCompatInsets. */
    public static InsetsValue of(Insets insets) {
        // Always a new object here; androidx.core's Insets.of hands back NONE for all-zero edges.
        return new InsetsValue(insets.left, insets.top, insets.right, insets.bottom);
    }
}
