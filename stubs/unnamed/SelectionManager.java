package unnamed;

/**
 * Compose stand-in's piece for SelectionManager (a SelectionContainer's selection state).
 */
public class SelectionManager {
    public final SelectableRegistrar registrar = new SelectableRegistrar();
    public final StateCell draggingHandle = new StateCell(null);
    public final StateCell dragPosition = new StateCell(null);
    public final StateCell startHandlePosition = new StateCell(null);
    public final StateCell endHandlePosition = new StateCell(null);
    private final StateCell selection = new StateCell(null);
    private final SelectionLayoutInfo layoutInfo = new SelectionLayoutInfo();
    public boolean showToolbar;

    public Selection getSelection() {
        return (Selection) selection.getValue();
    }

    public void setSelection(Selection value) {
        selection.setValue(value);
    }

    /** The selected range; the selection itself stands for it here. */
    public Object getSelectionRange() {
        return getSelection();
    }

    public Selectable getSelectable(SelectionAnchor anchor) {
        return registrar.selectables.get(anchor.selectableId);
    }

    public SelectionLayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    public void setShowToolbar(boolean show) {
        this.showToolbar = show;
    }

    /** Moves a handle to newPosition; false (not moved) with no text layout to select in. */
    public boolean updatePosition(long newPosition, long previousPosition, boolean isStartHandle, SelectionOptions adjustment) {
        return false;
    }
}
