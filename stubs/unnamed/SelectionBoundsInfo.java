package unnamed;

/**
 * Compose stand-in's piece for a selectable text's bounds under the name SelectionBoundsInfo.
 */
public class SelectionBoundsInfo {
}
