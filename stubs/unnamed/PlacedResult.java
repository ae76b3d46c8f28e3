package unnamed;

/**
 * Compose stand-in's piece for a measured Placeable under the name PlacedResult.
 */
public class PlacedResult extends Node {
}
