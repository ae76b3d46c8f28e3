package unnamed;

import java.util.List;

/**
 * Compose stand-in's piece for the row/column measuring under the name RowColumnMeasuring (inert).
 */
public final class RowColumnMeasuring {
    private RowColumnMeasuring() {
    }

    /**
     * Measures a row or column (Compose's RowColumnMeasurePolicy.measure). The stand-in does no
     * layout: every child counts as size 0 and the result takes the minimum sizes.
     */
    public static LayoutResult measure(RowColumnPolicy policy, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, int arrangementSpacing, LayoutScope measureScope, List measurables, Node[] placeables, int startIndex, int endIndex, int[] crossAxisOffsets, int currentLineIndex) {
        // Measurables, both maximum sizes and arrangementSpacing are ignored; Compose measures the
        // children within them.
        int[] positions = new int[endIndex - startIndex];
        return policy.measureWithArrangement(placeables, measureScope, positions, mainAxisMin, crossAxisMin, crossAxisOffsets, currentLineIndex, startIndex, endIndex);
    }
}
