package unnamed;

/**
 * Compose stand-in's piece for Density under the name SharedScope: density and font scale.
 */
public final class SharedScope {
    public final float density;
    public final float fontScale;

    public SharedScope(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}
