package unnamed;

/**
 * Compose stand-in's piece for mutable state (Compose's MutableState) under the name MutableStateCell (see
 * ValueState and StateCell).
 */
public interface MutableStateCell extends StateFlowHolder2 {
}
