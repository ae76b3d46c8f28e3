package unnamed;

/**
 * Compose stand-in's piece for LayoutNodeLayoutDelegate: holds a node's lookahead pass.
 */
public final class LayoutDelegate {
    public final LookaheadPass lookaheadPass = new LookaheadPass();
    /** The layout state; nothing lays out, so Idle. */
    public LayoutPhase layoutState = LayoutPhase.Idle;
}
