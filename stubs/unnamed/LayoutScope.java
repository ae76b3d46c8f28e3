package unnamed;

import java.util.Map;

/**
 * Compose stand-in's piece for MeasureScope under the name LayoutScope.
 */
public interface LayoutScope extends IntrinsicScope {
    /** The measured size with its alignment lines and placement block (Compose's MeasureScope.layout). */
    default LayoutResult layout(int width, int height, Map alignmentLines, Object placementBlock) {
        return new LayoutResult(width, height, alignmentLines, placementBlock);
    }
}
