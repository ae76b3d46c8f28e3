package unnamed;

import android.view.Window;

/** Stand-in for the dialog's window height below API 30: the display's height in pixels. */
public final class WindowHeightPre30 {
    public static final WindowHeightPre30 INSTANCE = new WindowHeightPre30();

    public int height(Window window) {
        return window.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
