/*
 * Holds a plain child list and the fields a dump prints. Unlike Compose's LayoutNode, it never
 * measures, places or builds a modifier node chain. Every layout request is dropped, and pending
 * or placed checks always answer false.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.platform.AndroidComposeView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.ImageSpec;
import unnamed.IntrinsicsHelper;
import unnamed.LayoutDelegate;
import unnamed.LayoutMeasurePolicy;
import unnamed.NodeCoordinator;
import unnamed.NodeVector;
import unnamed.SemanticsConfig;
import unnamed.NodeFactory;

/**
 * Compose stand-in's piece for LayoutNode: one node of the tree a composition builds. It carries
 * what the dump prints and the driver acts on (kind, text, label, value, enabled, click and value
 * callbacks) and what the composer sets (measure policy, modifier, locals, key hash). Layout does
 * nothing.
 */
public class LayoutNode {
    /** The factory composer.createNode takes (Compose's LayoutNode.Constructor). */
    public static final NodeFactory Constructor = LayoutNode::new;
    public static final NodeFactory NODE_FACTORY = Constructor;

    /** What the node is (Text, Button, TextField...); null for a plain layout, named by its policy. */
    public String kind;
    public String text;
    public String label;
    public Object value;
    public boolean enabled = true;
    /** Called by a click: a Function0, Runnable or Function1 (given null). */
    public Object onClick;
    /** Called with the typed text: a Function1. */
    public Object onValueChange;
    public LayoutMeasurePolicy measurePolicy;
    public Object modifier;
    public Object locals;
    public int compositeKeyHash;
    /** The owner the node is attached to, if any. */
    public AndroidComposeView owner;

    /** Layout state, never advanced: nothing measures. */
    public final LayoutDelegate layoutDelegate = new LayoutDelegate();
    private final NodeCoordinator outerCoordinator = new NodeCoordinator();

    private List<LayoutNode> children = Collections.emptyList();

    /** The children as Compose's MutableVector. */
    public NodeVector childVector() {
        return new NodeVector(children.toArray(), children.size());
    }

    /** The children as measurables. */
    public List<LayoutNode> childMeasurables() {
        return children;
    }

    public IntrinsicsHelper intrinsics() {
        return new IntrinsicsHelper(this);
    }

    /** The node's semantics configuration (the stand-in's nodes carry none), id and place state. */
    public SemanticsConfig semantics;
    public int semanticsId;
    public int m;

    public SemanticsConfig getSemanticsConfiguration() {
        return semantics;
    }

    /** The node's owner-side semantics entry; none in the stand-in. */
    public Object v() {
        return null;
    }

    public List<LayoutNode> getChildrenInfo() {
        return getChildren();
    }

    public NodeCoordinator getOuterCoordinator$ui() {
        return outerCoordinator;
    }

    public List<LayoutNode> getChildren() {
        return children;
    }

    public void setChildren(List<LayoutNode> children) {
        this.children = new ArrayList<>(children);
    }

    /**
     * Takes a modifier: the fields modifiers decide (click, value callback, enabled) are cleared,
     * then each element of the chain applies itself.
     */
    public void setModifier(Object modifier) {
        // Only an ImageSpec chain writes into this node. Any other modifier object is stored but
        // has no effect, where Compose would turn each element into nodes.
        this.modifier = modifier;
        this.onClick = null;
        this.onValueChange = null;
        this.enabled = true;
        if (modifier instanceof ImageSpec) {
            ((ImageSpec) modifier).applyTo(this);
        }
    }

    /** The kind, or for a plain layout the name its measure policy gives (Column, Row, Box). */
    public String kindName() {
        if (kind != null) {
            return kind;
        }
        if (measurePolicy != null) {
            String name = measurePolicy.getClass().getSimpleName();
            for (String known : new String[] {"Column", "Row", "Box", "Grid", "Spacer"}) {
                if (name.contains(known)) {
                    return known;
                }
            }
        }
        return "Layout";
    }

    /** One line of the dump: kind, then text / label / value / enabled=false / [clickable]. */
    public String describe() {
        StringBuilder line = new StringBuilder(kindName());
        if (text != null) {
            line.append(" \"").append(text).append('"');
        }
        if (label != null) {
            line.append(" label=\"").append(label).append('"');
        }
        if (value != null || onValueChange != null) {
            line.append(" value=\"").append(value == null ? "" : value).append('"');
        }
        if (!enabled) {
            line.append(" enabled=false");
        }
        if (onClick != null) {
            line.append(" [clickable]");
        }
        return line.toString();
    }

    @Override
    public String toString() {
        return describe();
    }

    /**
     * isAttached and the requests a state change makes (requestLookaheadRemeasure and requestRemeasure
     * with a defaults mask, invalidateSemantics, requestRelayout, requestLookaheadRelayout): nothing is
     * laid out here.
     */
    public boolean isAttached() {
        // Always false, even with owner set, where Compose reports true once attached to an owner.
        return false;
    }

    /**
     * Empty, so a state change schedules no remeasure, unlike Compose.
     */
    public static void requestLookaheadRemeasure(LayoutNode node, boolean forced, int mask) {
    }

    public static void requestRemeasure(LayoutNode node, boolean forced, int mask) {
    }

    public void invalidateSemantics() {
    }

    public void requestRelayout(boolean forced) {
    }

    public void requestLookaheadRelayout(boolean forced) {
    }

    /** OnPositionedDispatcher's reads: depth, needsOnPositionedDispatch, the layout delegate, the
     * modifier chain (nodes), isDeactivated, layout/measure pending, isPlaced and the children
     * (_children). Nothing is laid out, so nothing is pending or placed. */
    public int depth;
    public boolean needsOnPositionedDispatch;
    public final unnamed.NodeChain nodes = new unnamed.NodeChain();
    public boolean isDeactivated;

    public boolean getLayoutPending() {
        return false;
    }

    public boolean getMeasurePending() {
        return false;
    }

    public boolean isPlaced() {
        return false;
    }

    public unnamed.ObjectVector get_children$ui() {
        unnamed.ObjectVector vector = new unnamed.ObjectVector(children.toArray());
        vector.size = children.size();
        return vector;
    }

    /** Rethrows a measure failure. */
    public void b0(Throwable error) {
        throw new IllegalStateException(error);
    }
}
