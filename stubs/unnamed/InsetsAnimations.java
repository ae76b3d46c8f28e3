package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

/** Stand-in for ViewCompat.setWindowInsetsAnimationCallback: the platform callback (API 30). */
public final class InsetsAnimations {
    public static void setCallback(View view, WindowInsetsAnimation.Callback callback) {
        view.setWindowInsetsAnimationCallback(callback);
    }
}
