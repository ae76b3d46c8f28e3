package unnamed;

/**
 * Compose stand-in's piece for the change list's slot helpers under the name SlotOps; inert.
 */
public final class SlotOps {
    private SlotOps() {
    }

    /** Moves the writer to the parent of the node at offset (Compose's positionToParentOf); inert. */
    public static void release(SlotEditor editor, NodeApplier applier, int offset) {
    }
}
