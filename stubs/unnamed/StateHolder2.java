package unnamed;

/**
 * Compose stand-in's piece for mutableStateOf under the name StateHolder2.stateOf.
 */
public abstract class StateHolder2 {
    /** A new mutable state holding value (Compose's mutableStateOf). */
    public static StateCell stateOf(Object value) {
        return new StateCell(value, EqualityPolicy.DEFAULT);
    }

    /** rememberUpdatedState: a remembered state holding the latest value. */
    public static MutableStateHolder rememberScrollable(Object value, Composer composer) {
        StateCell cell = (StateCell) composer.remember(() -> new StateCell(value));
        cell.setValue(value);
        return cell;
    }
}
