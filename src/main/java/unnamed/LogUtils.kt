/*
 * Sorts failures by what they mean for the session and the UI, and logs them; an API error's JSON
 * body becomes user text, with the app's text as the fallback.
 */
package unnamed

import android.util.Log
import id.evnovik.mobile.shared.api.ApiError
import id.evnovik.mobile.shared.api.EvnoVikApiException
import kotlinx.serialization.json.Json

/** Tells what an error means for the session and the user, and logs it. */
object LogUtils {
    /**
     * ignoreUnknownKeys lets ApiError parse bodies that carry extra fields.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** The backend refused the access token. */
    fun isAuthFailure(e: Throwable): Boolean = e is EvnoVikApiException && e.statusCode == 401

    /** There is no session to use: nothing stored, or an inner call already ended it. */
    fun isSessionInvalid(e: Throwable): Boolean = e is SessionException

    /** The backend's own message of an API error, or null. */
    fun userMessage(e: Throwable): String? {
        if (e !is EvnoVikApiException) return null
        // A body that fails to parse, a null message or a blank one all give null.
        return runCatching { json.decodeFromString(ApiError.serializer(), e.body).message }.getOrNull()?.takeIf { it.isNotBlank() }
    }

    /** The backend's message when it gave one, else the app's. */
    fun formatError(message: String, e: Throwable): String = userMessage(e) ?: message

    /** Adds what went wrong below the API (no connection and the like) to the text. */
    fun appendCause(text: String, e: Throwable): String {
        val cause = e.message
        // Example: "Save failed" with an IOException saying "timeout" gives "Save failed
        // (timeout)"; API errors keep the text as it is.
        return if (e is EvnoVikApiException || cause.isNullOrBlank()) text else "$text ($cause)"
    }

    fun reportError(tag: String, e: Throwable) {
        // Every error goes under one log tag; the tag argument becomes the log message.
        Log.e("EvnoVik", tag, e)
    }

    fun logError(tag: String, e: Throwable) = reportError(tag, e)
}
