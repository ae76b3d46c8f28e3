package unnamed;

/**
 * Compose stand-in's piece for mutableStateOf under the name StateHolder2.stateOf.
 */
public abstract class StateHolder2 {
    /** A new mutable state holding value (Compose's mutableStateOf). */
    public static StateCell stateOf(Object value) {
        return new StateCell(value, EqualityPolicy.DEFAULT);
    }
}
