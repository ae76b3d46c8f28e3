package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for Material3's Icon(imageVector) under the name IconImage.
 */
public final class IconImage {
    private IconImage() {
    }

    /** Emits an Icon node labelled by its content description, else by the vector's name. */
    public static void icon(ImageVector imageVector, String contentDescription, ImageSpec modifier, long tint, Composer composer, int changed, int defaults) {
        LayoutNode node = composer.startLeafNode("Icon");
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier == null ? Modifier.INSTANCE : modifier);
        // Material3 gives a null description no label; this stub uses the vector's name instead.
        node.label = contentDescription != null ? contentDescription : imageVector.name;
        composer.end(true);
    }
}
