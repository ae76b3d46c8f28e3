package unnamed;

/**
 * Compose stand-in's piece for a coordinator's lookahead delegate under the name LookaheadNode.
 */
public class LookaheadNode {
    public boolean placingForAlignment;
}
