/*
 * Measures a vertical stack of children, with height as the main axis and width as the cross axis.
 * The four intrinsic queries estimate sizes without a full measure pass. They split children into
 * fixed ones (weight 0) and weighted ones (weight above 0); a negative weight falls in neither
 * group and is skipped. The real pass is delegated to RowColumnMeasuring with this policy passed
 * along. The remaining overrides supply the axis mapping, child constraints, positions and final
 * layout for the column.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements LayoutMeasurePolicy, RowColumnPolicy {
    /**
     * Supplies the gap between children through spacing() and computes their vertical positions in
     * placeElements.
     */
    public final VerticalArrangement verticalArrangement;
    /**
     * Compared in equals, but only its bias enters hashCode.
     */
    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope density, List measurables, int height) {
        int verticalSpace = density.roundToPx(this.verticalArrangement.spacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        // The gaps between children are reserved up front, capped at height so the first available
        // height cannot start below zero.
        int totalFixedSpace = Math.min((measurables.size() - 1) * verticalSpace, height);
        int size = measurables.size();
        int crossSize = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < size; index++) {
            LayoutChild measurable = (LayoutChild) measurables.get(index);
            float weight = WeightSupport.weight(WeightSupport.parentData(measurable));
            if (weight == 0.0F) {
                // An unbounded height stays unbounded instead of being reduced by the reserved
                // space.
                int availableHeight = height == Integer.MAX_VALUE ? Integer.MAX_VALUE : height - totalFixedSpace;
                int measurableHeight = Math.min(measurable.maxIntrinsicHeight(Integer.MAX_VALUE), availableHeight);
                totalFixedSpace += measurableHeight;
                crossSize = Math.max(crossSize, measurable.minIntrinsicWidth(measurableHeight));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0F) {
            // With no positive weights, the second loop measures nothing.
            weightUnitSpace = 0;
        } else if (height == Integer.MAX_VALUE) {
            // When height is unbounded, weighted children are also asked for their width at
            // unbounded height.
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // Leftover height is clamped at zero before it is divided per unit of weight.
            weightUnitSpace = Math.round(Math.max(height - totalFixedSpace, 0) / totalWeight);
        }
        int size1 = measurables.size();
        for (int index = 0; index < size1; index++) {
            LayoutChild measurable = (LayoutChild) measurables.get(index);
            float weight = WeightSupport.weight(WeightSupport.parentData(measurable));
            if (weight > 0.0F) {
                crossSize = Math.max(crossSize, measurable.minIntrinsicWidth(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope density, List measurables, int width) {
        int verticalSpace = density.roundToPx(this.verticalArrangement.spacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int size = measurables.size();
        int maxWeightUnitSize = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < size; index++) {
            LayoutChild measurable = (LayoutChild) measurables.get(index);
            float weight = WeightSupport.weight(WeightSupport.parentData(measurable));
            int itemSize = measurable.minIntrinsicHeight(width);
            if (weight == 0.0F) {
                fixedSpace += itemSize;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                maxWeightUnitSize = Math.max(maxWeightUnitSize, Math.round(itemSize / weight));
            }
        }
        int contentSize = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace;
        return (measurables.size() - 1) * verticalSpace + contentSize;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope density, List measurables, int height) {
        int verticalSpace = density.roundToPx(this.verticalArrangement.spacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int totalFixedSpace = Math.min((measurables.size() - 1) * verticalSpace, height);
        int size = measurables.size();
        int crossSize = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < size; index++) {
            LayoutChild measurable = (LayoutChild) measurables.get(index);
            float weight = WeightSupport.weight(WeightSupport.parentData(measurable));
            if (weight == 0.0F) {
                int availableHeight = height == Integer.MAX_VALUE ? Integer.MAX_VALUE : height - totalFixedSpace;
                int measurableHeight = Math.min(measurable.maxIntrinsicHeight(Integer.MAX_VALUE), availableHeight);
                totalFixedSpace += measurableHeight;
                crossSize = Math.max(crossSize, measurable.maxIntrinsicWidth(measurableHeight));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (height == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(height - totalFixedSpace, 0) / totalWeight);
        }
        int size1 = measurables.size();
        for (int index = 0; index < size1; index++) {
            LayoutChild measurable = (LayoutChild) measurables.get(index);
            float weight = WeightSupport.weight(WeightSupport.parentData(measurable));
            if (weight > 0.0F) {
                crossSize = Math.max(crossSize, measurable.maxIntrinsicWidth(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final LayoutResult measure(LayoutScope measureScope, List measurables, long constraints) {
        return RowColumnMeasuring.measure(
            this,
            PackedIntPair.minHeight(constraints),
            PackedIntPair.minWidth(constraints),
            PackedIntPair.maxHeight(constraints),
            PackedIntPair.maxWidth(constraints),
            measureScope.roundToPx(this.verticalArrangement.spacing()),
            measureScope,
            measurables,
            new Node[measurables.size()],
            0,
            measurables.size(),
            null,
            0
        );
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope density, List measurables, int width) {
        int verticalSpace = density.roundToPx(this.verticalArrangement.spacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int size = measurables.size();
        int maxWeightUnitSize = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < size; index++) {
            LayoutChild measurable = (LayoutChild) measurables.get(index);
            float weight = WeightSupport.weight(WeightSupport.parentData(measurable));
            int itemSize = measurable.maxIntrinsicHeight(width);
            if (weight == 0.0F) {
                fixedSpace += itemSize;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                maxWeightUnitSize = Math.max(maxWeightUnitSize, Math.round(itemSize / weight));
            }
        }
        int contentSize = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace;
        return (measurables.size() - 1) * verticalSpace + contentSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ColumnMeasurePolicy
            && this.verticalArrangement.equals(((ColumnMeasurePolicy) other).verticalArrangement)
            && this.horizontalAlignment.equals(((ColumnMeasurePolicy) other).horizontalAlignment);
    }

    @Override
    public final void placeElements(int size, int[] sizes, int[] outPositions, LayoutScope measureScope) {
        this.verticalArrangement.arrange(measureScope, size, sizes, outPositions);
    }

    @Override
    public final long createConstraints(int mainAxisMin, int maxMainAxis, int maxCross, boolean prioritizeMainAxis) {
        if (!prioritizeMainAxis) {
            return ConstraintsFactory.create(0, maxCross, mainAxisMin, maxMainAxis);
        }
        return ConstraintsFitting.fitPrioritized(0, maxCross, mainAxisMin, maxMainAxis);
    }

    @Override
    public final int mainAxisSize(Node node) {
        return node.height;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.horizontalAlignment.bias) + this.verticalArrangement.hashCode() * 31;
    }

    @Override
    public final int crossAxisSize(Node node) {
        return node.width;
    }

    @Override
    public final LayoutResult measureWithArrangement(Node[] nodes, LayoutScope measureScope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] crossAxisOffsets, int currentLineIndex, int startIndex, int endIndex) {
        ColumnPlaceAction placeAction = new ColumnPlaceAction(nodes, this, crossAxisLayoutSize, measureScope, mainAxisPositions);
        return measureScope.layout(crossAxisLayoutSize, mainAxisLayoutSize, kotlin.collections.MapsKt.emptyMap(), placeAction);
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + verticalArrangement + ", horizontalAlignment=" + horizontalAlignment + ")";
    }
}
