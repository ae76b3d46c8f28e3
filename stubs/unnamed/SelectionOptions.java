package unnamed;

/**
 * Compose stand-in's piece for SelectionAdjustment under the name SelectionOptions.
 */
public final class SelectionOptions {
    /** Compose's SelectionAdjustment.CharacterWithWordAccelerate. */
    public static final SelectionOptions DEFAULT = new SelectionOptions();
}
