package unnamed;

import java.util.Map;

/**
 * Compose stand-in's piece for MeasureResult under the name LayoutResult: size, alignment lines
 * and placement block, kept and never run (layout does nothing).
 */
public class LayoutResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Object placementBlock;

    public LayoutResult(int width, int height, Map alignmentLines, Object placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }
}
