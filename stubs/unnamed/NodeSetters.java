package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for the node setters (Compose's ComposeUiNode.Companion setters) under
 * the names the files use; each name of one setter points at the same object.
 */
public abstract class NodeSetters {
    /** Sets the node's measure policy (from it the dump names Column, Row, Box...). */
    public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> node.measurePolicy = (LayoutMeasurePolicy) value;
    /** Sets the composition locals the node was made under. */
    public static final NodeSetter SET_LOCALS = (node, value) -> node.locals = value;
    /** Sets the node's composite key hash. */
    public static final NodeSetter SET_COMPOUND_KEY = (node, value) -> node.compositeKeyHash = (Integer) value;
    /** Sets the modifier, which may make the node clickable, editable or disabled. */
    public static final NodeSetter SET_MODIFIER = LayoutNode::setModifier;
    /** Applies the composite key hash to the node; nothing to do in the stand-in. */
    public static final NodeUpdate NODE_UPDATE = new NodeUpdate() {
        @Override
        public void update(LayoutNode node) {
        }
    };

    public static final NodeSetter setMeasurePolicy = SET_MEASURE_POLICY;
    public static final NodeSetter measurePolicySetter = SET_MEASURE_POLICY;
    public static final NodeSetter setPolicy = SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = SET_LOCALS;
    public static final NodeSetter setLocalMap = SET_LOCALS;
    public static final NodeSetter setLocals = SET_LOCALS;
    public static final NodeSetter localsSetter = SET_LOCALS;
    public static final NodeSetter setCompositionLocals = SET_LOCALS;
    public static final NodeSetter SET_COMPOUND_HASH = SET_COMPOUND_KEY;
    public static final NodeSetter setCompositeKeyHash = SET_COMPOUND_KEY;
    public static final NodeSetter setKeyHash = SET_COMPOUND_KEY;
    public static final NodeSetter keyHashSetter = SET_COMPOUND_KEY;
    public static final NodeSetter setModifier = SET_MODIFIER;
    public static final NodeSetter modifierSetter = SET_MODIFIER;
    public static final NodeUpdate UPDATE_NODE = NODE_UPDATE;
    public static final NodeUpdate updateKeyHash = NODE_UPDATE;
    public static final NodeUpdate keyHashApplier = NODE_UPDATE;
    public static final NodeUpdate onAttach = NODE_UPDATE;
    public static final NodeUpdate applyCompositeKeyHash = NODE_UPDATE;
}
