/*
 * Moves one selection handle, the start or the end, through a drag gesture on behalf of a
 * SelectionManager. onStart records the handle's position in container coordinates as the drag
 * origin. onDrag adds up the deltas and asks the manager to move the selection, and it moves the
 * origin forward each time the manager accepts. showHandle publishes which handle is dragged and
 * where, and hides the toolbar. onDown, onStop and onCancel each show the toolbar again and clear
 * the dragged handle and its position. startPosition and dragDistance are the only mutable state,
 * and onStart and onDrag share them.
 */
package unnamed;

public final class SelectionHandleDragObserver implements DragObserver {
    public final boolean isStartHandle;
    public final SelectionManager selectionManager;
    /**
     * The drag origin in container coordinates, as a packed long; it stays the unspecified value
     * until onStart finds a handle position.
     */
    public long startPosition;
    /**
     * The sum of drag deltas since the origin was last set; onStart and every accepted update
     * reset it to 0.
     */
    public long dragDistance;

    public SelectionHandleDragObserver(boolean isStartHandle, SelectionManager selectionManager) {
        this.isStartHandle = isStartHandle;
        this.selectionManager = selectionManager;
        // packed value of an unspecified offset
        this.startPosition = 9205357640488583168L;
        this.dragDistance = 0L;
    }

    @Override
    public final void onStart(long point, StartEvent startEvent) {
        SelectionManager selectionManager = this.selectionManager;
        // Without a selection range there is nothing to drag, and the previous origin is left as
        // it was.
        if (selectionManager.getSelectionRange() != null) {
            Selection selection = selectionManager.getSelection();
            // Throws NullPointerException if the manager reports a range but no selection.
            selection.getClass();
            boolean isStartHandle = this.isStartHandle;
            SelectionAnchor anchor = isStartHandle ? selection.start : selection.end;
            // The anchor's selectable is looked up in the registrar. A missing entry is logged,
            // reported through Failures, and leaves the origin unchanged.
            Object value = selectionManager.registrar.selectables.get(anchor.selectableId);
            if (value == null) {
                Logger.warn("SelectionRegistrar should contain the current selection's selectableIds");
                Failures.report();
                return;
            }
            Selectable selectable = (Selectable) value;
            CoordinateSpace coordinates = selectable.layoutCoordinates();
            if (coordinates == null) {
                Logger.warn("Current selectable should have layout coordinates.");
                Failures.report();
                return;
            }
            long handlePosition = selectable.getHandlePosition(selection, isStartHandle);
            // The mask clears the top bit of each 32-bit half before the comparison with the
            // unspecified value. When the position is unspecified, onStart falls through without
            // setting an origin.
            if ((0x7fffffff7fffffffL & handlePosition) != 9205357640488583168L) {
                long offset = SelectionMath.toOffset(handlePosition);
                // Converts the handle's position from the selectable's coordinates into the
                // container's, which is the space onDrag and updatePosition work in.
                this.startPosition = selectionManager.getLayoutInfo().convertToContainer(coordinates, offset);
                this.dragDistance = 0L;
                return;
            }
        }
    }

    @Override
    public final void onDown() {
        SelectionManager selectionManager = this.selectionManager;
        selectionManager.setShowToolbar(true);
        selectionManager.draggingHandle.setValue(null);
        selectionManager.dragPosition.setValue(null);
    }

    @Override
    public final void onStop() {
        SelectionManager selectionManager = this.selectionManager;
        selectionManager.setShowToolbar(true);
        selectionManager.draggingHandle.setValue(null);
        selectionManager.dragPosition.setValue(null);
    }

    @Override
    public final void showHandle() {
        boolean isStartHandle = this.isStartHandle;
        SelectionManager selectionManager = this.selectionManager;
        // showHandle changes nothing unless all of these exist: a stored position for this handle,
        // a selection, a selectable for the anchor, its coordinates, and a specified handle
        // position.
        if ((isStartHandle ? (PointOffset) selectionManager.startHandlePosition.getValue() : (PointOffset) selectionManager.endHandlePosition.getValue()) == null) {
            return;
        }
        Selection selection = selectionManager.getSelection();
        if (selection == null) {
            return;
        }
        Selectable selectable = selectionManager.getSelectable(isStartHandle ? selection.start : selection.end);
        if (selectable == null) {
            return;
        }
        CoordinateSpace coordinates = selectable.layoutCoordinates();
        if (coordinates == null) {
            return;
        }
        long handlePosition = selectable.getHandlePosition(selection, isStartHandle);
        if ((0x7fffffff7fffffffL & handlePosition) == 9205357640488583168L) {
            return;
        }
        long offset = SelectionMath.toOffset(handlePosition);
        long containerPosition = selectionManager.getLayoutInfo().convertToContainer(coordinates, offset);
        PointOffset dragPosition = new PointOffset(containerPosition);
        selectionManager.dragPosition.setValue(dragPosition);
        // Records which handle is dragged, so the manager can tell the start drag from the end
        // drag.
        HandleKind handle = isStartHandle ? HandleKind.SelectionStart : HandleKind.SelectionEnd;
        selectionManager.draggingHandle.setValue(handle);
        selectionManager.setShowToolbar(false);
    }

    @Override
    public final void onDrag(long delta) {
        SelectionManager selectionManager = this.selectionManager;
        if (selectionManager.getSelectionRange() == null) {
            return;
        }
        // For example, an origin of (10, 20), a distance of (0, 0) and a delta of (3, -1) give a
        // distance of (3, -1) and a candidate position of (13, 19).
        long distance = this.dragDistance = PointOffset.plus(this.dragDistance, delta);
        long newPosition = PointOffset.plus(this.startPosition, distance);
        // When updatePosition returns true, the candidate becomes the new origin and the distance
        // restarts at 0. When it returns false, the distance keeps growing from the old origin, so
        // small deltas can add up until an update is accepted.
        if (selectionManager.updatePosition(newPosition, this.startPosition, this.isStartHandle, SelectionOptions.DEFAULT)) {
            this.startPosition = newPosition;
            this.dragDistance = 0L;
        }
    }

    @Override
    public final void onCancel() {
        SelectionManager selectionManager = this.selectionManager;
        selectionManager.setShowToolbar(true);
        selectionManager.draggingHandle.setValue(null);
        selectionManager.dragPosition.setValue(null);
    }
}
