package unnamed;

/**
 * Compose stand-in's piece for RowColumnMeasurePolicy (the main/cross-axis view a Row or Column
 * policy gives) under the name RowColumnPolicy.
 */
public interface RowColumnPolicy {
    void placeElements(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, LayoutScope measureScope);

    long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing);

    int mainAxisSize(Node placeable);

    int crossAxisSize(Node placeable);

    LayoutResult measureWithArrangement(Node[] placeables, LayoutScope measureScope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] crossAxisOffsets, int currentLineIndex, int startIndex, int endIndex);
}
