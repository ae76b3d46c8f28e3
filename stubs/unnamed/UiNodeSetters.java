package unnamed;

import androidx.compose.ui.node.LayoutNode;

/** Compose stand-in's piece: NodeSetters under another name, with the key-hash setter and its attach block. */
public abstract class UiNodeSetters extends NodeSetters {
    public static final NodeSetter SET_KEY_HASH = SET_COMPOUND_KEY;
    public static final NodeInitializer KEY_HASH_INIT = new NodeInitializer() {
        @Override
        public void update(LayoutNode node) {
        }
    };
}
