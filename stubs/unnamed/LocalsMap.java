package unnamed;

/**
 * Compose stand-in's piece for the composition locals map (Compose's PersistentCompositionLocalMap) under
 * the name LocalsMap; LocalMap extends it and is the one made.
 */
public abstract class LocalsMap {
    /** The value provided for key, or key's default. */
    public abstract Object get(LocalKey key);
}
