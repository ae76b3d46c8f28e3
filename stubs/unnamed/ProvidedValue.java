package unnamed;

/**
 * Compose stand-in's piece for a value provided for a composition local (Compose's ProvidedValue).
 */
public final class ProvidedValue implements LocalValue {
    public final LocalKey key;
    public final Object value;

    public ProvidedValue(LocalKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
