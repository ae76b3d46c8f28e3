/*
 * Renders the error dialog's confirm button labelled "OK"; clicking it runs onDismiss, and the
 * kind byte plays no part in invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The error dialog's confirm button: "OK" dismisses the error. */
public final class DismissButtonLambda implements Function2<Object, Object, Object> {
    public final Supplier onDismiss;
    public final byte kind;

    public DismissButtonLambda(Supplier onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only onClick, the enabled flag, the label and the composer are given values; the nulls
        // and the two zero flags pass nothing for the other parameters.
        ScrollAndButtons.Button(() -> {
            onDismiss.invoke();
            return kotlin.Unit.INSTANCE;
        }, null, true, null, null, null, null, null, new TextLabel("OK"), (Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
