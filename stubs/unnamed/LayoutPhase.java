package unnamed;

/**
 * Compose stand-in's piece for LayoutNode.LayoutState under the name LayoutPhase.
 */
public enum LayoutPhase {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
