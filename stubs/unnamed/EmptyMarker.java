package unnamed;

/**
 * Compose stand-in's piece for Composer.Empty's type (the "nothing remembered" marker) under the
 * name EmptyMarker; EmptySlot is the interface it implements.
 */
public final class EmptyMarker implements EmptySlot {
    @Override
    public String toString() {
        return "Empty";
    }
}
