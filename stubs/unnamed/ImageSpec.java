package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for Modifier under the name ImageSpec, the root of the modifier's
 * names: UiModifier extends it and Modifier extends UiModifier; every element implements
 * Modifier. Elements are inert carriers, except that applyTo lets one mark its node (clickable,
 * editable, disabled...) when the node takes the modifier.
 */
public interface ImageSpec {
    /** This modifier followed by other (Compose's Modifier.then). */
    default Modifier then(ImageSpec other) {
        // A null other counts as the empty modifier here; Compose's then takes no null.
        if (other == null || other == Modifier.INSTANCE) {
            return this instanceof Modifier ? (Modifier) this : new ModifierChain(this, Modifier.INSTANCE);
        }
        if (this == Modifier.INSTANCE) {
            return other instanceof Modifier ? (Modifier) other : new ModifierChain(Modifier.INSTANCE, other);
        }
        return new ModifierChain(this, other);
    }

    /** Marks the node that takes this modifier; most elements do nothing. */
    default void applyTo(LayoutNode node) {
    }
}
