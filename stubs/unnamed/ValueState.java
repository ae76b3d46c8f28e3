package unnamed;

/**
 * Compose stand-in's piece for a readable state (Compose's State) under the name ValueState. The mutable
 * state's names extend it in one chain: MutableStateHolder, StateHolder, StateFlowHolder2,
 * MutableStateCell; StateCell is the class that implements them all.
 */
public interface ValueState extends androidx.compose.runtime.State<Object> {
    Object getValue();
}
