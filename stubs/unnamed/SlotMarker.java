package unnamed;

/** Compose stand-in's piece for Composer.Empty's type under the name SlotMarker (EmptyMarker implements it). */
public interface SlotMarker {
}
