package unnamed;

/**
 * Compose stand-in's piece for IntrinsicMeasurable under the name LayoutChild.
 */
public interface LayoutChild {
    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}
