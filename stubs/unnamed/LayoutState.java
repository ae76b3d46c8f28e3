package unnamed;

/**
 * Compose stand-in's piece for a text field's state (LegacyTextFieldState) under the name
 * LayoutState.
 */
public class LayoutState {
    /** Whether the field is in touch mode. */
    public final StateCell active = new StateCell(Boolean.TRUE);
    public LayoutSnapshot layout;

    public LayoutSnapshot layout() {
        return layout;
    }
}
