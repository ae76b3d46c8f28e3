package unnamed;

/**
 * Compose stand-in's piece for IntrinsicMeasureScope under the name IntrinsicScope.
 */
public interface IntrinsicScope extends ScreenDensity {
}
