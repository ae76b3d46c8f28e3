package unnamed;

/**
 * Compose stand-in's piece for the row/column weight helpers under the name WeightSupport.
 */
public final class WeightSupport {
    private WeightSupport() {
    }

    /** The row/column parent data of a child (Compose's rowColumnParentData). */
    public static Object parentData(LayoutChild child) {
        return child.getParentData();
    }

    /** The weight the parent data gives (a SizedSpec's), 0 for none. */
    public static float weight(Object parentData) {
        return parentData instanceof SizedSpec ? ((SizedSpec) parentData).weight : 0.0f;
    }
}
