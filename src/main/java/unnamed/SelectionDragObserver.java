/*
 * Moves the text cursor of a TextSelectionController by dragging its handle. onStart records the
 * screen position of the handle as the drag origin and resets the running total. Each onDrag adds
 * its delta to that total and places a collapsed selection at the text offset under origin plus
 * total. onStop and onDispose clear the dragging handle and the drag position.
 */
package unnamed;

public final class SelectionDragObserver implements DragObserver {

    public final TextSelectionController owner;

    public SelectionDragObserver(TextSelectionController selectionManager) {
        this.owner = selectionManager;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDown() {
    }

    @Override
    public final void onStart(long point, DragMode mode) {
        TextSelectionController controller = this.owner;
        // The drag starts from the handle's current position, converted to layout coordinates
        // through translate. Without a layout, onStart leaves all state untouched.
        long position = PositionMath.toOffset(controller.handlePosition(true));
        LayoutState layoutState = controller.layoutState;
        LayoutSnapshot layout = layoutState != null ? layoutState.layout() : null;
        if (layout != null) {
            long l = controller.dragStart = layout.translate(position);

            controller.setDragPosition(new PackedOffset(l));
            // The total is reset so that each later delta is measured from this drag's origin
            // alone.
            controller.dragTotal = 0L;
            controller.setDraggingHandle(HandleKind.Cursor);
            controller.updateToolbar(false);
        }
    }

    @Override
    public final void onStop() {
        TextSelectionController owner = this.owner;
        owner.setDraggingHandle(null);

        owner.setDragPosition(null);
    }

    @Override
    public final void onDispose() {
        TextSelectionController owner = this.owner;
        owner.setDraggingHandle(null);

        owner.setDragPosition(null);
    }

    @Override
    public final void onDrag(long delta) {
        TextSelectionController aux = this.owner;
        // The delta is added even when no layout exists, so the total keeps every movement.
        aux.dragTotal = PackedOffset.plus(aux.dragTotal, delta);

        LayoutState textLayoutNode = aux.layoutState;

        LayoutSnapshot layout = textLayoutNode != null ? textLayoutNode.layout() : null;

        if (layout != null) {
            long l = PackedOffset.plus(aux.dragStart, aux.dragTotal);

            aux.setDragPosition(new PackedOffset(l));


            OffsetMapper b = aux.offsetMapping;
            PackedOffset yp = aux.dragPosition();
            yp.getClass();
            int i2 = b.toOriginal(layout.offsetAt(yp.packed, true));
            int lVar = i2;
            // The screen offset is mapped back through offsetMapping, and start and end are both
            // set to that index, so the selection is a bare cursor.
            long newSel = RangePacking.pack(lVar, lVar);

            // Haptics, onValueChange and previousSelection run only when the cursor lands on a new
            // offset; a drag that stays on one character does nothing.
            if (!RangeValue.same(newSel, aux.value().selection)) {
                LayoutState latest = aux.layoutState;
                // Haptic feedback fires when there is no layout state or its active flag is true.
                if (latest == null || (Boolean) latest.active.getValue()) {
                    Haptics hap = aux.haptics;
                    if (hap != null) {
                        ((DefaultHaptics) hap).perform(9);
                    }
                }

                aux.onValueChange.invoke(TextSelectionController.createValue(aux.value().text, newSel));

                aux.previousSelection = new RangeValue(newSel);
            }
        }
    }
}
