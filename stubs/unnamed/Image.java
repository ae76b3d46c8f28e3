package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for Image(painter) under the name Image.
 */
public final class Image {
    private Image() {
    }

    /** Emits an Image node labelled by its content description. */
    public static void image(ResourcePainter painter, String contentDescription, ImageSpec modifier, Object alignment, Object contentScale, float alpha, Composer composer, int changed) {
        // Painter, alignment, scale and alpha are ignored; Compose's Image draws the painter with
        // them.
        LayoutNode node = composer.startLeafNode("Image");
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier == null ? Modifier.INSTANCE : modifier);
        node.label = contentDescription;
        composer.end(true);
    }

    /** The reminders list's row, an app widget under this merged name: ReminderRows.item. */
    public static void ReminderItem(id.evnovik.mobile.shared.api.Reminder reminder, String subtitle, Supplier onClick, Supplier onEdit, Composer composer, int changed) {
        ReminderRows.item(reminder, subtitle, onClick, onEdit, composer, changed);
    }
}
