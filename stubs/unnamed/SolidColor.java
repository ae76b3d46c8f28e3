package unnamed;

/**
 * Compose stand-in's piece for SolidColor (a brush of one colour): an inert carrier.
 */
public final class SolidColor {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }
}
