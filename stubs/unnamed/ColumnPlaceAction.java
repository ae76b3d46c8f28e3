package unnamed;

/**
 * Compose stand-in's piece for a column's placement block under the name ColumnPlaceAction: an
 * inert carrier of what placing would use.
 */
public final class ColumnPlaceAction {
    public final Node[] placeables;
    public final ColumnMeasurePolicy policy;
    public final int crossAxisLayoutSize;
    public final LayoutScope measureScope;
    public final int[] mainAxisPositions;

    public ColumnPlaceAction(Node[] placeables, ColumnMeasurePolicy policy, int crossAxisLayoutSize, LayoutScope measureScope, int[] mainAxisPositions) {
        this.placeables = placeables;
        this.policy = policy;
        this.crossAxisLayoutSize = crossAxisLayoutSize;
        this.measureScope = measureScope;
        this.mainAxisPositions = mainAxisPositions;
    }
}
