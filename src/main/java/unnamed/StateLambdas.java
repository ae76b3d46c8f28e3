/*
 * Sets or flips one shared boolean state according to kind, ignoring the click's argument.
 */
package unnamed;

/** The motorcycle card's flag actions: kind 13 opens the menu, 14 closes it, 15 flips the plate's visibility. */
public final class StateLambdas implements Action {
    public final MutableStateHolder state;
    public final byte kind;

    public StateLambdas(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Kinds 13 and 14 force true or false. Any other kind toggles, so kind 15 with the state
        // on turns it off.
        state.setValue(kind == 13 ? Boolean.TRUE : kind == 14 ? Boolean.FALSE : !Helpers.isOn(state));
        return kotlin.Unit.INSTANCE;
    }
}
