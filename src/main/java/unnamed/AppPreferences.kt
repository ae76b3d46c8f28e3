/*
 * Opens the private SharedPreferences file "app_preferences" when constructed; Preferences is
 * another name for this class.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's plain preferences, such as the cached push token under "fcm_token". */
class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
}

typealias Preferences = AppPreferences
