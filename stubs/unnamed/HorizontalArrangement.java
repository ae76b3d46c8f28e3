package unnamed;

/**
 * Compose stand-in's piece for Arrangement.Horizontal under the name HorizontalArrangement.
 */
public interface HorizontalArrangement {
    void arrange(ScreenDensity density, int totalSize, int[] sizes, Direction layoutDirection, int[] outPositions);
}
