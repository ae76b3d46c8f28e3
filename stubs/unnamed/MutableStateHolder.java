package unnamed;

/**
 * Compose stand-in's piece for mutable state (Compose's MutableState) under the name MutableStateHolder (see
 * ValueState and StateCell).
 */
public interface MutableStateHolder extends ValueState, androidx.compose.runtime.MutableState<Object> {
    void setValue(Object value);
}
