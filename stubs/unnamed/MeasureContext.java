package unnamed;

/**
 * Compose stand-in's piece for MeasureScope under the name MeasureContext (see LayoutScope).
 */
public interface MeasureContext extends LayoutScope {
}
