package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import java.util.List;

/** Stand-in for Compose's dialog insets-animation callback: each animation step's insets go through the dialog's own insets handling. */
public final class DialogInsetsCallback extends WindowInsetsAnimation.Callback {
    public final DialogLayout layout;

    public DialogInsetsCallback(DialogLayout layout) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.layout = layout;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        return layout.onApplyWindowInsets(layout, new InsetsSnapshot(insets)).impl.platformInsets;
    }
}
