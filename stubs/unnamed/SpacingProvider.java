package unnamed;

/**
 * Compose stand-in's piece for Arrangement.HorizontalOrVertical (its spacing and its vertical
 * arrange) under the name SpacingProvider.
 */
public interface SpacingProvider {
    float getResolvedSpacing();

    void arrangeLtr(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions);
}
