package unnamed;

/**
 * Compose stand-in's piece for Arrangement.Vertical under the name VerticalArrangement.
 */
public interface VerticalArrangement {
    /** The gap between children, in dp. */
    float spacing();

    void arrange(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions);
}
