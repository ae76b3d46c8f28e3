/*
 * A slot operation whose draw calls SlotOps.release on slot 0 and then closes the editor's current
 * group; DEFAULT is one shared instance.
 */
package unnamed;

public final class FixedRenderer extends SlotOperation {
    public static final FixedRenderer DEFAULT = new FixedRenderer(0, 0, 3);

    @Override
    public final void draw(OpArgs opArgs, NodeApplier applier, SlotEditor editor, RememberTracker tracker, TraceSource traceSource) {
        SlotOps.release(editor, applier, 0);
        editor.finishGroup();
    }

    public FixedRenderer(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
