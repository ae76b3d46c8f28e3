package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for androidx.core's WindowInsetsCompat.Impl29: the platform insets it wraps and the queries on them. */
public abstract class WindowInsetsImpl {
    public final InsetsHolder host;
    public final WindowInsets platformInsets;

    public WindowInsetsImpl(InsetsHolder host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public abstract InsetsValue getInsets(int typeMask);

    public abstract InsetsValue getInsetsIgnoringVisibility(int typeMask);

    public abstract void onViewAttached(View view);

    public abstract boolean isVisible(int typeMask);

    /** The insets with the given amounts taken off each edge. */
    public InsetsSnapshot inset(int left, int top, int right, int bottom) {
        return new InsetsSnapshot(platformInsets.inset(left, top, right, bottom));
    }
}
