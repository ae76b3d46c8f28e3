package unnamed;

/**
 * Compose stand-in's piece for a readable state (Compose's State) under the name ValueState. The mutable
 * state, MutableStateHolder, extends it; StateCell is the class that implements both.
 */
public interface ValueState extends androidx.compose.runtime.State<Object> {
    Object getValue();
}
