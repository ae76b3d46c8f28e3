package unnamed;

/**
 * Compose stand-in's piece for LayoutCoordinates under the name CoordinateSpace.
 */
public interface CoordinateSpace {
}
