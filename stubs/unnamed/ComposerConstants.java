package unnamed;

/**
 * Compose stand-in's piece for Composer.Empty under the name ComposerConstants.Empty.
 */
public abstract class ComposerConstants {
    public static final Object Empty = Composer.Empty;
}
