package unnamed;

import java.util.List;

/**
 * Compose stand-in's piece for a measure policy's intrinsic queries under the name LayoutPolicy;
 * LayoutMeasurePolicy extends it.
 */
public interface LayoutPolicy {
    int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width);

    int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height);

    int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width);
}
