package unnamed;

/**
 * Compose stand-in's piece for LayoutCoordinates under the name Coordinates (see CoordinateSpace).
 */
public interface Coordinates extends CoordinateSpace {
}
