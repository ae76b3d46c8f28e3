package unnamed;

import android.view.View;

/** Stand-in for androidx.core's OnApplyWindowInsetsListener. */
public interface InsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
