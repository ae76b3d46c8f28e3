package unnamed;

/**
 * Compose stand-in's piece for Alignment.Horizontal (BiasAlignment.Horizontal) under the name
 * HorizontalAlignment.
 */
public class HorizontalAlignment {
    /** -1 start, 0 centre, 1 end. */
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }

    /** Where an item of size goes in space (Compose's BiasAlignment.Horizontal.align, left to right). */
    public int align(int size, int space) {
        return Math.round((space - size) / 2.0f * (1 + bias));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HorizontalAlignment && ((HorizontalAlignment) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "Horizontal(bias=" + bias + ")";
    }
}
