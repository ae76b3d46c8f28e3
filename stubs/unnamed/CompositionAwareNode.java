package unnamed;

/**
 * Compose stand-in's piece for a modifier node told of composition (its onReset is Modifier.Node's)
 * under the name CompositionAwareNode.
 */
public interface CompositionAwareNode {
}
