package unnamed;

/**
 * Compose stand-in's piece for the vector defaults under the name Defaults.
 */
public final class Defaults {
    /** The default path fill type, NonZero (0) (Compose's DefaultFillType). */
    public static final int pathFillType = 0;
    public static final int fillType = pathFillType;

    private Defaults() {
    }
}
