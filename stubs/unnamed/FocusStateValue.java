package unnamed;

/**
 * Compose stand-in's piece for FocusState under the name FocusStateValue.
 */
public interface FocusStateValue {
}
