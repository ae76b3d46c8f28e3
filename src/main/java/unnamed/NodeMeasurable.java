/*
 * Measures a layout node for its outer wrapper during the lookahead pass and hands the real work
 * to the node's measure policy. measure applies the constraints, resets each child's record of how
 * its parent used it, then stores the policy's result and returns itself. The four intrinsic
 * queries ask the policy using the node's outer coordinator and child measurables. Alignment
 * lookups lay out the children with placement for alignment forced on, then read the line from the
 * lookahead pass's alignment values.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class NodeMeasurable extends MeasureBase {
    public NodeMeasurable(NodeWrapper outerWrapper) {
        super(outerWrapper);
    }

    @Override
    public final PlacedResult measure(long constraints) {
        this.applyConstraints(constraints);

        NodeWrapper wrapper = this.root;
        NodeVector children = wrapper.layoutNode.childVector();
        Object[] content = children.content;
        int size = children.size;

        for (int index = 0; index < size; ++index) {
            LookaheadPass pass = ((LayoutNode) content[index]).layoutDelegate.lookaheadPass;
            // getClass throws NullPointerException when a child has no lookahead pass.
            pass.getClass();
            // Every child is reset to NotUsed before the policy below runs, so only this pass's
            // measuring can change the mark.
            pass.measuredByParent = ParentUsage.NotUsed;
        }

        LayoutNode node = wrapper.layoutNode;
        // The policy measures with this object as scope and the node's child measurables under the
        // same constraints. Its result becomes this measurable's result.
        setMeasureResult(node.measurePolicy.measure(this, node.childMeasurables(), constraints));

        return this;
    }


    @Override
    public final int minIntrinsicWidth(int height) {
        // The intrinsics helper names both the policy and the node it belongs to. The other three
        // intrinsic methods follow the same steps.
        IntrinsicsHelper intrinsics = root.layoutNode.intrinsics();
        LayoutPolicy policy = intrinsics.policy();
        LayoutNode node = (LayoutNode) intrinsics.node;
        return policy.minIntrinsicWidth(node.getOuterCoordinator$ui(), node.childMeasurables(), height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        IntrinsicsHelper intrinsics = root.layoutNode.intrinsics();
        LayoutPolicy policy = intrinsics.policy();
        LayoutNode node = (LayoutNode) intrinsics.node;
        return policy.maxIntrinsicWidth(node.getOuterCoordinator$ui(), node.childMeasurables(), height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        IntrinsicsHelper intrinsics = root.layoutNode.intrinsics();
        LayoutPolicy policy = intrinsics.policy();
        LayoutNode node = (LayoutNode) intrinsics.node;
        return policy.minIntrinsicHeight(node.getOuterCoordinator$ui(), node.childMeasurables(), width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        IntrinsicsHelper intrinsics = root.layoutNode.intrinsics();
        LayoutPolicy policy = intrinsics.policy();
        LayoutNode node = (LayoutNode) intrinsics.node;
        return policy.maxIntrinsicHeight(node.getOuterCoordinator$ui(), node.childMeasurables(), width);
    }

    @Override
    public final int calculateAlignment(AlignmentKey alignmentLine) {
        LookaheadPass pass = root.layoutNode.layoutDelegate.lookaheadPass;
        pass.getClass();

        AlignmentState alignments = pass.alignments;

        // Outside placement, the query counts as used during measure when the delegate is
        // lookahead measuring, and as used during layout otherwise. A dirty alignment set during
        // measuring also marks layout and alignment layout as pending.
        if (!pass.inPlacement) {
            DelegateState delegateState = pass.delegateState;
            if (delegateState.phase == LayoutPhase.LookaheadMeasuring) {
                alignments.usedDuringMeasure = true;
                if (alignments.dirty) {
                    delegateState.layoutPending = true;
                    delegateState.alignmentLayoutPending = true;
                }
            } else {
                alignments.usedDuringLayout = true;
            }
        }

        // Force placement for alignment while the children are laid out, then restore the previous setting
        LookaheadNode lookahead = pass.innerNode().lookahead;
        // Saves the previous flag, or null when there is no lookahead node, so it can be restored
        // after layoutChildren.
        Boolean before;
        if (lookahead != null) {
            before = lookahead.placingForAlignment;
        } else {
            before = null;
        }

        lookahead = pass.innerNode().lookahead;
        if (lookahead != null) {
            lookahead.placingForAlignment = true;
        }
        pass.layoutChildren();

        lookahead = pass.innerNode().lookahead;

        if (lookahead != null) {
            // Restores the saved flag, or false when none was saved.
            lookahead.placingForAlignment = before != null ? before : false;
        }

        Integer value = (Integer) alignments.values.get(alignmentLine);
        // A line the children did not provide yields Integer.MIN_VALUE. The value, found or not,
        // is recorded in alignmentCache before it is returned.
        int result = value != null ? value : Integer.MIN_VALUE;

        alignmentCache.record(result, alignmentLine);
        return result;
    }

    @Override
    public final void resetMeasurements() {
        LookaheadPass pass = root.layoutNode.layoutDelegate.lookaheadPass;
        pass.getClass();
        // Asks the lookahead pass to lay out again; throws NullPointerException when the node has
        // no such pass.
        pass.relayout();
    }
}
