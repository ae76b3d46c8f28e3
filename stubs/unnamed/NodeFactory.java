package unnamed;

/**
 * Compose stand-in's piece for the node factory under the name NodeFactory (see NodeConstructor).
 */
public interface NodeFactory extends NodeConstructor {
    /** ComposeUiNode.Companion (read, not used). */
    Object companion = new Object();
}
