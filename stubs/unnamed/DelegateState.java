package unnamed;

/**
 * Compose stand-in's piece for a node's layout delegate state (Compose's LayoutNodeLayoutDelegate)
 * under the name DelegateState.
 */
public final class DelegateState {
    public LayoutPhase phase = LayoutPhase.Idle;
    public boolean layoutPending;
    public boolean alignmentLayoutPending;
}
