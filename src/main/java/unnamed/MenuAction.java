/*
 * Adapts an icon and a no-argument action to MenuItem, wrapping the action as an Action that
 * ignores its argument.
 */
package unnamed;

/** A card menu's entry as the reminder and maintenance cards build it: an ImageVector icon and a Supplier action. */
public final class MenuAction extends MenuItem {
    public MenuAction(String label, ImageVectorCache icon, ColorValue color, Supplier action) {
        // An ImageVector named "Filled.Edit" gives "Edit"; any other icon gets "Icon".
        super(label, new VectorIcon(icon instanceof ImageVector ? ((ImageVector) icon).name.replace("Filled.", "") : "Icon"), color, new Action() {
            @Override
            public Object invoke(Object value) {
                return action.invoke();
            }
        });
    }
}
