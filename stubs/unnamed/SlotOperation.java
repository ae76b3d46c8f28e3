package unnamed;

/**
 * Compose stand-in's piece for a change-list operation (Compose's Operation) under the name
 * SlotOperation. The stand-in composes straight into its slot tree and keeps no change list, so
 * nothing runs these.
 */
public abstract class SlotOperation {
    public final int ints;
    public final int objects;
    public final int mask;

    public SlotOperation(int ints, int objects, int mask) {
        this.ints = ints;
        this.objects = objects;
        this.mask = mask;
    }

    /** Runs the operation (Compose's Operation.execute). */
    public abstract void draw(OpArgs opArgs, NodeApplier applier, SlotEditor editor, RememberTracker tracker, TraceSource traceSource);
}
