package unnamed;

/**
 * Compose stand-in's piece for TextStyle under the name TextStyleSpec: an inert carrier naming the
 * style.
 */
public class TextStyleSpec {
    public final String name;

    public TextStyleSpec(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
