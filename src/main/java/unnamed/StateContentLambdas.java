/*
 * Draws the plate toggle's eye icon, with a description chosen from the shared plate state each
 * time it is composed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The plate toggle's eye icon, described as what a click does: "Lihat" (show) or "Sembunyikan" (hide). */
public final class StateContentLambdas implements Function2<Object, Object, Object> {
    public final MutableStateHolder state;
    public final byte kind;

    public StateContentLambdas(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // An on state means the plate is shown, so the icon offers to hide it; an off state offers
        // to show it.
        IconContents.icon(Helpers.isOn(state) ? "Sembunyikan" : "Lihat", (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
