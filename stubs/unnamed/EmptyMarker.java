package unnamed;

/**
 * Compose stand-in's piece for Composer.Empty's type (the "nothing remembered" marker) under the
 * name EmptyMarker; EmptySlot and SlotMarker are the interfaces it implements.
 */
public final class EmptyMarker implements EmptySlot, SlotMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
