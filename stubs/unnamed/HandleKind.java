package unnamed;

/**
 * Compose stand-in's piece for the selection handles (Compose's Handle) under the name HandleKind.
 */
public enum HandleKind {
    Cursor,
    SelectionStart,
    SelectionEnd
}
