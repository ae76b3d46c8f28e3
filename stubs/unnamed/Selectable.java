package unnamed;

/**
 * Compose stand-in's piece for Selectable (a text that takes part in a selection).
 */
public interface Selectable {
    CoordinateSpace layoutCoordinates();

    long getHandlePosition(Selection selection, boolean isStartHandle);
}
