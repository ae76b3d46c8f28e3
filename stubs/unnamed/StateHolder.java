package unnamed;

/**
 * Compose stand-in's piece for mutable state (Compose's MutableState) under the name StateHolder (see
 * ValueState and StateCell).
 */
public interface StateHolder extends MutableStateHolder {
}
