package unnamed;

/**
 * Compose stand-in's piece for LayoutModifierNode (with LayoutAwareModifierNode's onRemeasured)
 * under the name LayoutCapable.
 */
public interface LayoutCapable {
    MeasureOutcome measure(MeasureContext measureContext, MeasurableItem measurable, long constraints);

    int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height);

    int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width);

    int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height);

    int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width);

    /** After the node was measured again (LayoutAwareModifierNode.onRemeasured). */
    default void onRemeasured() {
    }
}
