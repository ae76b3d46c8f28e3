package unnamed;

/**
 * Compose stand-in's piece for TextDragObserver under the name DragObserver. Its two implementors
 * give different shapes (onStart with a DragMode or a StartEvent, onDispose or showHandle), so every
 * method is here with a default that does nothing.
 */
public interface DragObserver {
    /**
     * Each method here is a no-op default, where Compose's TextDragObserver declares them
     * abstract.
     */
    default void onDown() {
    }

    /** The cursor handle's start (TextFieldSelectionManager's observer). */
    default void onStart(long point, DragMode mode) {
    }

    /** A selection handle's start (SelectionManager's observer). */
    default void onStart(long point, StartEvent event) {
    }

    /** The press on a selection handle (upstream onDown(point)). */
    default void showHandle() {
    }

    default void onDrag(long delta) {
    }

    default void onStop() {
    }

    default void onCancel() {
    }

    default void onDispose() {
    }
}
