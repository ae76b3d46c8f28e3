package unnamed;

/**
 * Compose stand-in's piece for a grid item's span (Compose's GridItemSpan) under the name Placeholder.
 */
public final class Placeholder {
    public final long packedValue;

    public Placeholder(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Placeholder && ((Placeholder) other).packedValue == packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }
}
