/*
 * Hosts a dialog's content view in a window, measuring its single child within the padding and
 * centering it there. The composable content comes from a state holder that starts empty and is
 * read each time Content runs. Measuring can resize the window: when the window height is
 * wrap-content and the child overflows, the window is switched to full size. The same instance
 * receives window insets and, unless fillScreen is set, shrinks them by the space around the
 * child.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.WeakHashMap;

public final class DialogLayout extends HostView implements InsetsListener {
    public final Window window;
    /**
     * Holds the block that Content invokes; it starts as DialogContents.EMPTY until other code
     * replaces it.
     */
    public final MutableStateHolder content;
    /**
     * When true, measuring keeps the spec height as the child's limit and never calls setLayout on
     * the window.
     */
    public boolean usePlatformWidth;
    /**
     * When true, the height limit comes from the window on older platform levels, the overflow
     * resize is skipped, and insets pass through unchanged.
     */
    public boolean fillScreen;
    public boolean dimBehind;
    public boolean shouldCreateComposition;

    public DialogLayout(Context context, Window window) {
        super(context);
        this.window = window;
        DialogContents empty = DialogContents.EMPTY;
        this.content = StateHolder2.stateOf(empty);
        WeakHashMap registry = ViewRegistry.MAP;
        // Registers this view as its own insets listener, so onApplyWindowInsets below handles
        // incoming insets, and installs an insets animation callback bound to this view.
        InsetsDispatch.setListener(this, this);
        InsetsAnimations.setCallback(this, new DialogInsetsCallback(this));
    }

    @Override
    public final void Content(ComposeScope composerScope, int changed) {
        UiComposer composer = (UiComposer) composerScope;
        composer.startRestartGroup(1735448596);
        // Bit value 4 or 2 records whether this instance changed, merged with the caller's flags.
        // The body runs only when shouldExecute accepts them; otherwise the whole group is
        // skipped.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final ContentBlock block = (ContentBlock) this.content.getValue();
            block.invoke(composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }

        final RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            // Gives the restart scope a block built from this view and the original flags, used
            // when this group is recomposed alone.
            restart.block = new ViewRestarter(this, changed, (byte) 11);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }


    // Centers the child inside the padded area
    @Override
    public final void layoutContent(
            boolean changed,
            int l, int t, int r, int b
    ) {
        View child = this.getChildAt(0);
        if (child == null) {
            return;
        }
        else {
            int paddingLeft = this.getPaddingLeft();
            int horizontalPadding = paddingLeft + this.getPaddingRight();
            int paddingTop = this.getPaddingTop();
            int verticalPadding = paddingTop + this.getPaddingBottom();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Splits the free space evenly on both sides. With r - l = 1000, child width 600 and
            // padding 20 + 20, left is 20 + (1000 - 600 - 40) / 2 = 200. A child wider than the
            // space gets a negative offset.
            int childLeft = this.getPaddingLeft() + ((r - l - childWidth - horizontalPadding) / 2);
            int childTop = this.getPaddingTop() + ((b - t - childHeight - verticalPadding) / 2);
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }



    // Measures the child within the padding; a wrap-content window whose content overflows is enlarged to full size
    @Override
    public final void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        View child = this.getChildAt(0);
        if (child == null) {
            super.measureContent(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        Window w = this.window;
        int maxHeight = height;
        // Integer.MIN_VALUE is the AT_MOST mode. The limit is changed only for a wrap-content
        // window, and only when usePlatformWidth is off.
        if (heightMode == Integer.MIN_VALUE && !this.usePlatformWidth &&
                w.getAttributes().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (!this.fillScreen) {
                // One pixel of slack lets a child that needs more than the available height
                // measure taller than height. For example, height 800 lets the child reach 801
                // minus padding, which the overflow check at the end then detects.
                maxHeight = height + 1;
            } else if (Build.VERSION.SDK_INT < 30) {
                // With fillScreen, the limit comes from the window itself below platform level 32.
                // From level 32 on, the spec height is kept.
                maxHeight = WindowHeightPre30.INSTANCE.height(w);
            } else if (Build.VERSION.SDK_INT < 32) {
                maxHeight = WindowHeightApi30.INSTANCE.height(w);
            }


        }

        int paddingLeft = this.getPaddingLeft();
        int horizontalPadding = paddingLeft + this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int verticalPadding = paddingTop + this.getPaddingBottom();
        int childWidth = width - horizontalPadding;
        // Padding larger than the spec size would give a negative size, so it is clamped to 0.
        if (childWidth < 0)  childWidth = 0;
        int childHeight = maxHeight - verticalPadding;

        if (childHeight < 0)  childHeight = 0;

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED mode (0) is passed on unchanged. Any other mode becomes an AT_MOST limit
        // on the space inside the padding.
        child.measure(
                widthMode != 0 ? View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.AT_MOST) : widthMeasureSpec,
                heightMode != 0 ? View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.AT_MOST) : heightMeasureSpec
        );
        int measuredWidth;
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                measuredWidth = width;
                break;
            case View.MeasureSpec.AT_MOST:
                // AT_MOST never reports more than the spec size. Width 500 with a 480 child and 40
                // padding gives 500, not 520.
                measuredWidth = Math.min(width, child.getMeasuredWidth() + horizontalPadding);
                break;
            default:
                measuredWidth = child.getMeasuredWidth() + horizontalPadding;
                break;
        }

        int measuredHeight;
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                measuredHeight = height;
                break;
            case View.MeasureSpec.AT_MOST:
                measuredHeight = Math.min(height, child.getMeasuredHeight() + verticalPadding);
                break;
            default:
                measuredHeight = child.getMeasuredHeight() + verticalPadding;
                break;
        }

        this.setMeasuredDimension(measuredWidth, measuredHeight);
        // A child taller than the spec height plus padding, in a wrap-content window, adds a
        // window flag. Unless usePlatformWidth is set, it also sets both window dimensions to -1
        // (MATCH_PARENT), so the next pass gets the full window.
        if (!this.fillScreen) {
            if (child.getMeasuredHeight() + verticalPadding > height
                    && w.getAttributes().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                w.addFlags(Integer.MIN_VALUE);
                if (!this.usePlatformWidth) {
                    w.setLayout(-1, -1);
                }
            }
        }
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
        if (!this.fillScreen) {
            View child = this.getChildAt(0);
            // Takes the child's distance from each edge of this view, clamped at zero, off the
            // insets. When all four are zero, the original insets object is returned.
            int left = Math.max(0, child.getLeft());
            int top = Math.max(0, child.getTop());
            int right = Math.max(0, this.getWidth() - child.getRight());
            int bottom = Math.max(0, this.getHeight() - child.getBottom());
            return left == 0 && top == 0 && right == 0 && bottom == 0
                    ? insets
                    : insets.impl.inset(left, top, right, bottom);
        }
        else {
            return insets;
        }
    }

}
