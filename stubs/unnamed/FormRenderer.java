package unnamed;

import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.functions.Function2;

/**
 * Compose stand-in's piece for Material3's AlertDialog under the name FormRenderer.render: an AlertDialog
 * node holding its icon, title, text, dismiss and confirm slots in that order; colours and shape draw nothing.
 */
public final class FormRenderer {
    private FormRenderer() {
    }

    /**
     * Material3 shows this in its own dialog window; this stub emits the slots inline and never
     * calls onDismissRequest.
     */
    public static void render(Supplier onDismissRequest, Function2 confirmButton, ImageSpec modifier, Function2 dismissButton, Function2 icon, Function2 title, Function2 text, LayoutSpec shape, long containerColor, long iconColor, long titleColor, long textColor, Alignment properties, ComposeScope scope, int changed, int defaults) {
        Composer composer = (Composer) scope;
        LayoutNode node = composer.startLeafNode("AlertDialog");
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier == null ? Modifier.INSTANCE : modifier);
        Function2[] slots = {icon, title, text, dismissButton, confirmButton};
        for (int i = 0; i < slots.length; i++) {
            composer.startGroup(i);
            if (slots[i] != null) {
                slots[i].invoke(composer, 0);
            }
            composer.endGroup();
        }
        composer.end(true);
    }
}
