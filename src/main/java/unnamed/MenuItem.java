/*
 * An entry's label, icon, color and action, all final and set once by the constructor.
 */
package unnamed;

/** One entry of an ActionMenus menu. */
public class MenuItem {
    public final String label;
    public final VectorIcon icon;
    public final ColorValue color;
    public final Action action;

    public MenuItem(String label, VectorIcon icon, ColorValue color, Action action) {
        this.label = label;
        this.icon = icon;
        this.color = color;
        this.action = action;
    }
}
