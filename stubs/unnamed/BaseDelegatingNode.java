package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Compose stand-in's piece for DelegatingNode under the name BaseDelegatingNode.
 */
public abstract class BaseDelegatingNode extends BaseModifierNode {
    public final List<Object> delegates = new ArrayList<>();

    /** Adds a node this one delegates to, and gives it back. */
    public <T> T delegate(T node) {
        // Only records the node, while Compose's delegate also links it into the chain and
        // attaches it when this node is attached.
        delegates.add(node);
        return node;
    }
}
