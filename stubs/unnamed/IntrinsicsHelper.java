package unnamed;

/**
 * Compose stand-in's piece for a node's intrinsics policy (Compose's IntrinsicsPolicy) under the
 * name IntrinsicsHelper.
 */
public final class IntrinsicsHelper {
    public final Object node;

    public IntrinsicsHelper(Object node) {
        this.node = node;
    }

    /** The node's measure policy. */
    public LayoutPolicy policy() {
        return ((androidx.compose.ui.node.LayoutNode) node).measurePolicy;
    }
}
