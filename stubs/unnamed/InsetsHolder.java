package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for androidx.core's WindowInsetsCompat: the platform insets, queried through Api30WindowInsets. */
public class InsetsHolder {
    public final WindowInsetsImpl impl;

    public InsetsHolder(WindowInsets insets) {
        this.impl = new Api30WindowInsets(this, insets);
    }

    /** WindowInsetsCompat.toWindowInsetsCompat(insets, view). */
    public static InsetsHolder create(WindowInsets insets, View view) {
        // The view is ignored here; WindowInsetsCompat also takes root insets from an attached
        // view.
        return new InsetsSnapshot(insets);
    }
}
