package unnamed;

/** Compose stand-in's piece for Composer.Empty's type under the name EmptySlot (EmptyMarker implements it). */
public interface EmptySlot {
}
