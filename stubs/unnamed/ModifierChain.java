package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for a modifier followed by another (Compose's CombinedModifier), under
 * the name ModifierChain.
 */
public final class ModifierChain implements Modifier {
    public final ImageSpec outer;
    public final ImageSpec inner;

    public ModifierChain(ImageSpec outer, ImageSpec inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void applyTo(LayoutNode node) {
        outer.applyTo(node);
        inner.applyTo(node);
    }

    @Override
    public String toString() {
        return outer + ".then(" + inner + ")";
    }
}
