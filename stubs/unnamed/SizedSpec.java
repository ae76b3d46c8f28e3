package unnamed;

/**
 * Compose stand-in's piece for Modifier.weight (Compose's LayoutWeightElement) under the name
 * SizedSpec: an inert carrier of the weight and fill flag.
 */
public final class SizedSpec implements Modifier {
    public final float weight;
    public final boolean fill;

    public SizedSpec(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "weight(" + weight + ", " + fill + ")";
    }
}
