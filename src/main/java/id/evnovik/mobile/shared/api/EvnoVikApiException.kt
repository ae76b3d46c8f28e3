package id.evnovik.mobile.shared.api

/**
 * A non-2xx answer: the status, the relative path that was called and the raw response text.
 */
class EvnoVikApiException(
    val statusCode: Int,
    val path: String,
    val body: String,
) : Exception("HTTP $statusCode on $path: $body")
