package unnamed;

import android.view.WindowInsets;

/** androidx.core's WindowInsetsCompat under its second name (see InsetsHolder). */
public class InsetsSnapshot extends InsetsHolder {
    public InsetsSnapshot(WindowInsets insets) {
        super(insets);
    }
}
