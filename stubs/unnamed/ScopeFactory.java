package unnamed;

/**
 * Compose stand-in's piece for the Density factory under the name ScopeFactory.
 */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    /** The default density, 1 and 1 (Compose's Density(1f)). */
    public static SharedScope create() {
        return new SharedScope(1.0f, 1.0f);
    }
}
