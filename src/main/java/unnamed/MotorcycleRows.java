/*
 * Composes one row as a Card leaf node holding the name, the plate when present and an Edit
 * button; both the row's click and the button follow enabled.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import id.evnovik.mobile.shared.api.UserMotorcycle;

/** A garage list row: a Card (a click selects, unless disabled) with the name, the plate and Edit. */
public final class MotorcycleRows {
    private MotorcycleRows() {
    }

    public static void item(UserMotorcycle motorcycle, boolean enabled, Supplier onClick, Supplier onEdit, Composer composer, int changed) {
        composer.startRestartGroup(1410093540);
        // Children emitted until end(true) become the card's content.
        LayoutNode card = composer.startLeafNode("Card");
        card.enabled = enabled;
        // A disabled card gets no click handler at all.
        card.onClick = enabled ? onClick : null;
        Text.text(FormSupport.motorcycleName(motorcycle), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        String plate = motorcycle.getLicensePlate();
        // Each branch has its own key, so when the plate appears or disappears the group changes
        // instead of being reused.
        composer.startReplaceGroup(plate != null ? 1 : 2);
        if (plate != null) {
            Text.text(plate, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        composer.endReplaceGroup();
        UiWidgets.button(onEdit, null, enabled, null, null, null, null, null, new TextLabel(StringRes.stringResource(composer, R.string.action_edit)), composer, 0, 0);
        composer.end(true);
        composer.endRestartGroup();
    }
}
