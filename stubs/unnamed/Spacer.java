package unnamed;

/**
 * Compose stand-in's piece for Spacer under the name Spacer.
 */
public final class Spacer {
    private Spacer() {
    }

    /** Spacer: only takes room, which the stand-in does not lay out, so it emits no node. */
    public static void spacer(Composer composer, ImageSpec modifier) {
    }
}
