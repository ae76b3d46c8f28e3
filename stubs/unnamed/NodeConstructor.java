package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for the node factory createNode takes (LayoutNode.Constructor; Compose's
 * LayoutNode.Constructor) under the name NodeConstructor; NodeFactory extends it.
 */
public interface NodeConstructor {
    LayoutNode createNode();
}
