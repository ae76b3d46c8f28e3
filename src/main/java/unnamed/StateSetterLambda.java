/*
 * Writes each reported value straight into the shared state holder.
 */
package unnamed;

/** A form field's value callback: writes the new value into the field's state. */
public final class StateSetterLambda implements ChangeHandler {
    public final MutableStateHolder state;
    public final byte kind;

    public StateSetterLambda(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Nothing is checked or converted, so the state takes whatever the caller passes.
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
