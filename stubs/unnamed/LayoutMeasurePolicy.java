package unnamed;

import java.util.List;

/**
 * Compose stand-in's piece for MeasurePolicy under the name LayoutMeasurePolicy. The node tree
 * keeps it; nothing measures.
 */
public interface LayoutMeasurePolicy {
    LayoutResult measure(LayoutScope measureScope, List measurables, long constraints);

    int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width);
}
