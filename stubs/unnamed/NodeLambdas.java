package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Compose stand-in's piece for the modifier nodes' merged lambdas, chosen by kind, under the name
 * NodeLambdas.
 */
public final class NodeLambdas implements Function0<Unit> {
    public final Ref.ObjectRef ref;
    public final Object node;
    public final byte kind;

    public NodeLambdas(Ref.ObjectRef ref, Object node, byte kind) {
        this.ref = ref;
        this.node = node;
        this.kind = kind;
    }

    /**
     * Kind 15 (SelectableStaticTextNode.findSelectionBounds) puts the node's selection bounds in
     * ref. The stand-in lays no text out, so these are the bounds the controller's state has.
     */
    @Override
    public Unit invoke() {
        // Any other kind does nothing here and leaves ref as it was.
        if (kind == 15) {
            TextSelectionController controller = ((SelectableStaticTextNode) node).selectionController;
            ref.element = controller != null ? controller.state.bounds : null;
        }
        return Unit.INSTANCE;
    }
}
