package unnamed;

/**
 * Compose stand-in's piece for TraversableNode.
 */
public interface TraversableNode {
}
