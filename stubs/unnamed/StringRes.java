package unnamed;

import android.content.res.Resources;

/**
 * Compose stand-in's piece for stringResource under the name StringRes.
 */
public final class StringRes {
    private StringRes() {
    }

    /** pluralStringResource(id, count, formatArgs). */
    public static String pluralStringResource(int id, int count, Object[] args, Composer composer) {
        Resources resources = composer.composition.resources;
        return resources != null ? resources.getQuantityString(id, count, args) : "#" + id;
    }

    /** The string of a resource id from the composition's resources; "#id" when it has none. */
    public static String stringResource(Composer composer, int id) {
        Resources resources = composer.composition.resources;
        // No resources gives "#" plus the id, e.g. "#42"; Compose always reads the Context's
        // resources.
        return resources != null ? resources.getString(id) : "#" + id;
    }

    public static String get(Composer composer, int id) {
        return stringResource(composer, id);
    }

    /** stringResource(id, formatArgs). */
    public static String format(int id, Object[] args, Composer composer) {
        Resources resources = composer.composition.resources;
        return resources != null ? resources.getString(id, args) : "#" + id;
    }
}
