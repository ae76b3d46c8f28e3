package unnamed;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;

/** Stand-in for the dialog's window height on API 30 and 31: the window bounds less the system bars and cutout. */
public final class WindowHeightApi30 {
    public static final WindowHeightApi30 INSTANCE = new WindowHeightApi30();

    public int height(Window window) {
        WindowMetrics metrics = window.getWindowManager().getCurrentWindowMetrics();
        Insets bars = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        return metrics.getBounds().height() - bars.top - bars.bottom;
    }
}
