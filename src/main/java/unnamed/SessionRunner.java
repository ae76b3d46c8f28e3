/*
 * Captures the arguments of a FormRenderer.render call and replays them when invoked with a
 * ComposeScope and an Integer, returning Unit. Every field is fixed at construction and passed in
 * the same order on each invocation, so each call renders with identical inputs apart from the
 * scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionRunner implements Function2<Object, Object, Object> {
    public final Supplier scope;
    public final Composable edgeToEdgeEffect;
    public final ImageSpec currentKey;
    public final Composable keyboardAppearance;
    public final Composable isReversed;
    public final Function2<Object, Object, Object> restoreState;
    public final Composable registry;
    public final LayoutSpec changed;
    public final long currentFocusRequester;
    public final long onClose;
    public final long scrollState;
    public final long runtimeProvider;
    public final Alignment imePadding;
    public final int duration;
    public final int beginGroup;

    /**
     * Stores all fifteen values without checks. Nulls pass straight through to render.
     */
    public SessionRunner(
            Supplier supplier,
            Composable composable,
            ImageSpec imageSpec,
            Composable composable2,
            Composable composable3,
            Function2<Object, Object, Object> function2,
            Composable composable4,
            LayoutSpec layoutSpec,
            long j,
            long j2,
            long j3,
            long j4,
            Alignment alignment,
            int i,
            int i2) {
        this.scope = supplier;
        this.edgeToEdgeEffect = composable;
        this.currentKey = imageSpec;
        this.keyboardAppearance = composable2;
        this.isReversed = composable3;
        this.restoreState = function2;
        this.registry = composable4;
        this.changed = layoutSpec;
        this.currentFocusRequester = j;
        this.onClose = j2;
        this.scrollState = j3;
        this.runtimeProvider = j4;
        this.imePadding = alignment;
        this.duration = i;
        this.beginGroup = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // Forwards the stored values in constructor order and inserts the ComposeScope after
        // imePadding. The two ints go last through Icon.normalize: duration with bit 0 forced on,
        // so 6 becomes 7, and beginGroup unchanged.
        FormRenderer.render(
                this.scope,
                this.edgeToEdgeEffect,
                this.currentKey,
                this.keyboardAppearance,
                this.isReversed,
                this.restoreState,
                this.registry,
                this.changed,
                this.currentFocusRequester,
                this.onClose,
                this.scrollState,
                this.runtimeProvider,
                this.imePadding,
                composeScope,
                Icon.normalize(this.duration | 1),
                Icon.normalize(this.beginGroup));
        return Unit.INSTANCE;
    }
}
