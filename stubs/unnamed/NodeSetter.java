package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for a node property setter (Compose's ComposeUiNode setters, a
 * Function2 of node and value) that NodeUpdater.set runs on the current node.
 */
public interface NodeSetter {
    void set(LayoutNode node, Object value);
}
