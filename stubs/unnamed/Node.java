package unnamed;

/**
 * Compose stand-in's piece for Placeable under the name Node: a measured child's size.
 */
public class Node {
    public int width;
    public int height;
}
