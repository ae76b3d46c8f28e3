package unnamed;

/**
 * Compose stand-in's piece for Measurable under the name MeasurableItem.
 */
public interface MeasurableItem extends LayoutChild {
}
