/*
 * Wraps a platform WindowInsets and answers each inset query by converting the type mask with
 * InsetsTypes.toPlatform, asking the platform object, and wrapping any Insets result with
 * InsetsValue.of. State comes from the holder and platform insets given to the constructor. A
 * shared consumed instance is built once, when the class loads.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public class Api30WindowInsets extends WindowInsetsImpl {
    public static final InsetsHolder CONSUMED_INSETS;

    static {
        WindowInsets windowInsets;
        windowInsets = WindowInsets.CONSUMED;
        // Built from the platform's consumed insets, with null as the second argument.
        CONSUMED_INSETS = InsetsHolder.create(windowInsets, null);
    }

    public Api30WindowInsets(InsetsHolder insetsHolder, WindowInsets platformInsets) {
        super(insetsHolder, platformInsets);
    }

    @Override
    public InsetsValue getInsets(int windowInsetsImpl) {
        Insets unscaledInsets;
        unscaledInsets = this.platformInsets.getInsets(InsetsTypes.toPlatform(windowInsetsImpl));
        return InsetsValue.of(unscaledInsets);
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int windowInsetsImpl) {
        Insets unscaledInsets;
        unscaledInsets = this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatform(windowInsetsImpl));
        return InsetsValue.of(unscaledInsets);
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public boolean isVisible(int windowInsetsImpl) {
        boolean unscaledInsets;
        unscaledInsets = this.platformInsets.isVisible(InsetsTypes.toPlatform(windowInsetsImpl));
        return unscaledInsets;
    }
}
