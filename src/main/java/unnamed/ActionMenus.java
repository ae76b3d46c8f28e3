/*
 * Builds the cards' dropdown menus from lists of MenuItem. menu wraps a no-argument dismiss
 * callback in an Action and hands it to show. show turns each item into a pair of row content and
 * a click handler, then passes the pairs and the dismiss request to DropdownMenus.menu inside a
 * restart group. The row content is the item's icon, looked up by name, followed by its label in
 * the item's color. The click handler returns the result of the item's action.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The cards' overflow menu: while expanded, a menu titled title with a clickable entry per item; a pick closes it first. */
public final class ActionMenus {
    /** The ⋮ icon of the cards' menu button. */
    public static final Object menuIcon = IconContents.menuIcon;

    private ActionMenus() {
    }

    public static void menu(String title, List items, boolean expanded, Supplier onDismiss, Composer composer, int changed) {
        show(title, items, expanded, new Action() {
            @Override
            public Object invoke(Object value) {
                return onDismiss.invoke();
            }
        }, composer, changed);
    }

    public static void show(String title, List items, boolean expanded, Action onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-488931425);
        List<Pair<Object, Function0<?>>> entries = new ArrayList<>();
        for (Object item : items) {
            // Every entry of items must be a MenuItem, or this cast throws ClassCastException.
            MenuItem menuItem = (MenuItem) item;
            Function2<Object, Object, Object> content = (c, ch) -> {
                IconContents.icon(menuItem.icon.getName(), (Composer) c);
                Text.text(menuItem.label, null, menuItem.color.getValue(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 131070);
                return kotlin.Unit.INSTANCE;
            };
            entries.add(new Pair<>(content, () -> {
                onDismiss.invoke(null);
                return menuItem.action.invoke(null);
            }));
        }
        DropdownMenus.menu(expanded, () -> onDismiss.invoke(null), entries, composer);
        composer.endRestartGroup();
    }
}
