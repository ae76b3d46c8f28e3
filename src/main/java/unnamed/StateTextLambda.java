/*
 * Renders a live character counter for the title field from the shared text state.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The title field's supporting text: its length against the 120-character limit. */
public final class StateTextLambda implements Function2<Object, Object, Object> {
    public final MutableStateHolder state;
    public final byte kind;

    public StateTextLambda(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The count is the String's length() in UTF-16 units, so "abc" shows "3/120". Nothing here
        // caps it, so 130 characters show "130/120".
        Text.text(((String) state.getValue()).length() + "/120", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
