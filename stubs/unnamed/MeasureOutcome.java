package unnamed;

import java.util.Map;

/**
 * Compose stand-in's piece for MeasureResult under the name MeasureOutcome (see LayoutResult).
 */
public class MeasureOutcome extends LayoutResult {
    public MeasureOutcome(int width, int height, Map alignmentLines, Object placementBlock) {
        super(width, height, alignmentLines, placementBlock);
    }
}
