package unnamed;

/**
 * Compose stand-in's piece for the alignment a spaced arrangement puts leftover space by, under
 * the name SizingStrategy.
 */
public interface SizingStrategy {
    /** Where to put content given the remaining space (Compose's Alignment.Horizontal.align). */
    int offset(int remaining, Direction layoutDirection);
}
