package unnamed;

/**
 * Compose stand-in's piece for what a cursor drag starts with (SelectionDragObserver's
 * onStart), under the name DragMode; nothing reads it.
 */
public class DragMode {
}
