package unnamed;

/**
 * Compose stand-in's piece for the composer helpers gathered under the name Icon
 * (updateChangedFlags, painterResource, progressIndicator).
 */
public final class Icon {
    private Icon() {
    }

    /** The changed flags a restart passes on (Compose's updateChangedFlags); the stand-in keeps them. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    /** updateChangedFlags under its other name. */
    public static int normalize(int flags) {
        return updateChangedFlags(flags);
    }

    /** A painter of a drawable resource (painterResource). */
    public static ResourcePainter painterResource(Composer composer, int id) {
        return new ResourcePainter(id);
    }

    /** Emits a ProgressIndicator node (Material3's CircularProgressIndicator) of the given size. */
    public static void progressIndicator(ImageSpec modifier, float size, boolean flag, Composer composer, int changed, int defaults) {
        // The size is ignored and nothing spins; Material3's indeterminate indicator animates
        // continuously.
        composer.startLeafNode("ProgressIndicator");
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier == null ? Modifier.INSTANCE : modifier);
        composer.end(true);
    }

    /** A share query's targets, flattened (none here). */
    public static java.util.List<Object> flatten(Object target) {
        return java.util.Collections.emptyList();
    }
}
