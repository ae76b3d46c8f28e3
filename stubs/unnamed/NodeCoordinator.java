package unnamed;

/**
 * Compose stand-in's piece for NodeCoordinator, the measure scope of a node's outer or inner layer.
 */
public class NodeCoordinator implements LayoutScope {
    /** The lookahead state of this coordinator, if any. */
    public LookaheadNode lookahead;

    /** isTransparent: the stand-in draws nothing, so no layer is transparent. */
    public boolean isTransparent() {
        return false;
    }
}
