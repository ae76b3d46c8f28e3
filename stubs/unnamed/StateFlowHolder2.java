package unnamed;

/**
 * Compose stand-in's piece for mutable state (Compose's MutableState) under the name StateFlowHolder2 (see
 * ValueState and StateCell).
 */
public interface StateFlowHolder2 extends StateHolder {
}
