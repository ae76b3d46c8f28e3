package unnamed;

/**
 * Compose stand-in's piece for a node's lookahead pass (Compose's LookaheadPassDelegate) under the
 * name LookaheadPass.
 */
public final class LookaheadPass {
    public ParentUsage measuredByParent = ParentUsage.NotUsed;
    public final AlignmentState alignments = new AlignmentState();
    public boolean inPlacement;
    public final DelegateState delegateState = new DelegateState();
    private final NodeCoordinator inner = new NodeCoordinator();

    /** The node's inner coordinator. */
    public NodeCoordinator innerNode() {
        return inner;
    }

    /** Lays the children out; nothing to do in the stand-in. */
    public void layoutChildren() {
    }

    /** Asks for a new lookahead layout. */
    public void relayout() {
        delegateState.layoutPending = true;
    }
}
