package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Compose stand-in's piece for AbstractComposeView under the name HostView: a view group that, once
 * attached, composes its Content into a stand-in Composition; measuring and layout go through
 * measureContent and layoutContent.
 */
public abstract class HostView extends ViewGroup {
    public Composition composition;

    public HostView(Context context) {
        super(context);
    }

    public abstract void Content(ComposeScope composer, int changed);

    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composition == null && getShouldCreateCompositionOnAttachedToWindow()) {
            composition = new Composition();
            composition.setContent((composer, changed) -> {
                Content((ComposeScope) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) {
            // Disposed at every detach here; Compose leaves this to the view's
            // ViewCompositionStrategy, whose default keeps it while in a pooling container.
            composition.dispose();
            composition = null;
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureContent(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutContent(changed, l, t, r, b);
    }

    /** Measures the first child within the padding and takes its size plus the padding. */
    public void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int horizontal = getPaddingLeft() + getPaddingRight();
        int vertical = getPaddingTop() + getPaddingBottom();
        // An exact parent size reaches the child as at-most here; AbstractComposeView passes the
        // padded size with the parent's mode unchanged.
        child.measure(getChildMeasureSpec(widthMeasureSpec, horizontal, LayoutParams.WRAP_CONTENT),
                getChildMeasureSpec(heightMeasureSpec, vertical, LayoutParams.WRAP_CONTENT));
        setMeasuredDimension(resolveSize(child.getMeasuredWidth() + horizontal, widthMeasureSpec),
                resolveSize(child.getMeasuredHeight() + vertical, heightMeasureSpec));
    }

    /** Places the first child inside the padding. */
    public void layoutContent(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }
}
