package unnamed;

/**
 * Compose stand-in's piece for the text selection controllers under the name
 * TextSelectionController. The name stands for two things, the static-text SelectionController
 * (state, registry, selectable id) and the text field's TextFieldSelectionManager (drag state,
 * value, callbacks); this one class has the members of both.
 */
public class TextSelectionController {
    // As the static-text selection controller (SelectableStaticTextNode).
    public SelectionLayoutState state = new SelectionLayoutState(null, null, null);
    public final SelectionRegistry registry = new SelectionRegistry();
    public long selectableId;

    public void onStart() {
    }

    public void onStop() {
    }

    // As the text field's selection manager (SelectionDragObserver).
    public LayoutState layoutState;
    public long dragStart;
    public long dragTotal;
    public OffsetMapper offsetMapping = offset -> offset;
    public Haptics haptics;
    public Action onValueChange;
    public RangeValue previousSelection;
    /**
     * A plain field, while Compose's TextFieldSelectionManager keeps its value in mutable state,
     * so setting it here schedules no recomposition.
     */
    private SelectionValue value = new SelectionValue("", 0L);
    private final StateCell dragPosition = new StateCell(null);
    private final StateCell draggingHandle = new StateCell(null);

    /** A new field value of text and packed selection (createTextFieldValue). */
    public static SelectionValue createValue(String text, long selection) {
        return new SelectionValue(text, selection);
    }

    public SelectionValue value() {
        return value;
    }

    public void setValue(SelectionValue value) {
        this.value = value;
    }

    /** Where the cursor (or a selection) handle is; the origin with no text layout. */
    public long handlePosition(boolean isStartHandle) {
        return 0L;
    }

    public PackedOffset dragPosition() {
        return (PackedOffset) dragPosition.getValue();
    }

    public void setDragPosition(PackedOffset position) {
        dragPosition.setValue(position);
    }

    public void setDraggingHandle(HandleKind handle) {
        draggingHandle.setValue(handle);
    }

    /** Shows or hides the floating toolbar; the stand-in has none. */
    public void updateToolbar(boolean show) {
    }
}
