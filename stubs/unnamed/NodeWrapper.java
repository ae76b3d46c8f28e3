package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for a node's coordinator (Compose's NodeCoordinator as a measurable's
 * owner) under the name NodeWrapper.
 */
public class NodeWrapper {
    public final LayoutNode layoutNode;

    public NodeWrapper(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}
