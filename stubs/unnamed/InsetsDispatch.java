package unnamed;

import android.view.View;

/** Stand-in for ViewCompat.setOnApplyWindowInsetsListener: the platform listener, through the compat wrapper. */
public final class InsetsDispatch {
    public static void setListener(View view, InsetsListener listener) {
        // A null listener still installs a platform listener here; ViewCompat removes it instead.
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new InsetsSnapshot(insets)).impl.platformInsets);
    }
}
