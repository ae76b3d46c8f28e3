/*
 * Each value is read once, when the object is first used. System.getProperty gives null only for
 * an unset property, and only that case selects the default.
 */
package unnamed

import id.evnovik.mobile.shared.api.EvnoVikApiClient

/**
 * Where the app's services are and its Google web client id. A system property, when set, gives
 * each value (the start driver points them at this machine); else the code's own default stands.
 */
object AppSettings {
    val apiBaseUrl: String = System.getProperty("evnovik.apiBaseUrl") ?: EvnoVikApiClient.DEFAULT_BASE_URL
    val googleWebClientId: String = System.getProperty("evnovik.googleWebClientId") ?: ""
}
