package unnamed;

import java.util.List;

/**
 * Compose stand-in's piece for MeasurePolicy under the name LayoutMeasurePolicy (its intrinsics in
 * LayoutPolicy). The node tree keeps it; nothing measures.
 */
public interface LayoutMeasurePolicy extends LayoutPolicy {
    LayoutResult measure(LayoutScope measureScope, List measurables, long constraints);
}
