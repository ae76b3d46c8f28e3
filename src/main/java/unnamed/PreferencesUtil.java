/*
 * Deletes the named shared-preferences file; a null context or name throws NullPointerException
 * first.
 */
package unnamed;

import android.content.Context;

public abstract class PreferencesUtil {
    public static final boolean deleteSharedPreferences(Context context, String name) {
        context.getClass();
        name.getClass();
        return context.deleteSharedPreferences(name);
    }
}
