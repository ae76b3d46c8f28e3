/*
 * Keeps one shared scope created at class load, and a requireOwner helper that returns a layout
 * node's owner or throws IllegalStateException when the node is detached.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

public abstract class LayoutNodeExtKt {
    public static final SharedScope defaultScope = ScopeFactory.create();

    public static final NodeOwner requireOwner(LayoutNode layoutNode) {
        AndroidComposeView owner = layoutNode.owner;
        if (owner != null) {
            return owner;
        }
        throw new IllegalStateException("LayoutNode should be attached to an owner");
    }
}
