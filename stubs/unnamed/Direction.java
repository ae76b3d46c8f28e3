package unnamed;

/**
 * Compose stand-in's piece for LayoutDirection under the name Direction.
 */
public enum Direction {
    Ltr,
    Rtl
}
