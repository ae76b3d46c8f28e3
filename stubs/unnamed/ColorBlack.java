package unnamed;

/**
 * Compose stand-in's piece for Color.Black under the name ColorBlack.
 */
public final class ColorBlack {
    /** Color.Black packed as Compose packs colours (0xFF000000 in the high 32 bits). */
    public static final long value = 0xFF000000L << 32;
    public static final long COLOR = value;

    private ColorBlack() {
    }
}
