/*
 * Composes a form dropdown. A leaf node shows the label and description, and a remembered expanded
 * flag links it to a menu. Clicking an enabled field sets the flag; choosing an item or dismissing
 * the menu clears it, and a choice also passes its option to onValueChange.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * The forms' dropdown field: a Dropdown node showing the description; a click opens the menu,
 * whose items are the options (labelled by optionLabel) and pick one through onValueChange.
 */
public final class Dropdowns {
    private Dropdowns() {
    }

    public static void dropdownField(String label, String description, List options, Object value, ContentRenderer optionLabel, ChangeHandler onValueChange, ImageSpec modifier, boolean enabled, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1959372345);
        // remember keeps one cell across recompositions, so the open state survives redraws; the
        // cell starts closed.
        StateCell expanded = (StateCell) composer.remember(() -> new StateCell(false));
        LayoutNode node = composer.startLeafNode("Dropdown");
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier == null ? Modifier.INSTANCE : modifier);
        node.label = label;
        node.text = description;
        node.enabled = enabled;
        // A disabled field gets no click handler, so it cannot open the menu; this is the only
        // place the flag is set to true.
        node.onClick = enabled ? (Supplier<Object>) () -> {
            expanded.setValue(true);
            return kotlin.Unit.INSTANCE;
        } : null;
        List<Pair<Object, kotlin.jvm.functions.Function0<?>>> items = new ArrayList<>();
        for (Object option : options) {
            // Each item's content and action capture their own option, so the label shown and the
            // value picked always match.
            Function2<Object, Object, Object> content = (c, ch) -> optionLabel.invoke(option, c, 0);
            items.add(new Pair<>(content, () -> {
                expanded.setValue(false);
                return onValueChange.invoke(option);
            }));
        }
        DropdownMenus.menu((Boolean) expanded.getValue(), () -> {
            expanded.setValue(false);
            return kotlin.Unit.INSTANCE;
        }, items, composer);
        // end(true) closes the node opened by startLeafNode before the restart group ends; the
        // ends must mirror the starts in reverse order.
        composer.end(true);
        composer.endRestartGroup();
    }
}
