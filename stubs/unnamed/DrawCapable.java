package unnamed;

/**
 * Compose stand-in's piece for DrawModifierNode under the name DrawCapable.
 */
public interface DrawCapable {
    void draw(DrawContext drawContext);
}
