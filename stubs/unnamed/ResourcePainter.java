package unnamed;

/**
 * Compose stand-in's piece for a painter of a drawable resource (painterResource): an inert
 * carrier of its id.
 */
public final class ResourcePainter {
    public final int resourceId;

    public ResourcePainter(int resourceId) {
        this.resourceId = resourceId;
    }
}
