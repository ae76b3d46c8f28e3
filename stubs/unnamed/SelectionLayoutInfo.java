package unnamed;

/**
 * Compose stand-in's piece for the selection container's coordinates (requireContainerCoordinates)
 * as SelectionManager.getLayoutInfo() gives them.
 */
public class SelectionLayoutInfo {
    /** A position in coordinates as a position in the selection container; unchanged here. */
    public long convertToContainer(CoordinateSpace coordinates, long offset) {
        return offset;
    }
}
