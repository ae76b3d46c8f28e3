// Stands for Firebase Cloud Messaging's registration token: one token per installation, issued
// on first request and kept in the app's preferences.
package unnamed

import java.util.UUID

object DeviceTokens {
    suspend fun fetchToken(): String? = token()

    @JvmStatic
    fun token(): String {
        val prefs = AppContextHolder.appContext.getSharedPreferences("firebase_messaging_stand_in", 0)
        // A local random UUID that is never fetched from Firebase's servers.
        return prefs.getString("token", null) ?: ("fcm-" + UUID.randomUUID()).also { prefs.edit().putString("token", it).apply() }
    }
}
