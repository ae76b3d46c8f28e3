package id.evnovik.mobile.shared.api

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Customize the global Json object to mitigate the following issues:
 * * ignoreUnknownKeys - To ignore new fields that have been added to the API that
 * are not implemented in the Kotlin data class
 * * explicitNulls - To decode missing nullable fields as null
 */
internal val apiJson: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}

internal fun createApiHttpClient(): HttpClient = HttpClient {
    install(ContentNegotiation) {
        json(apiJson)
    }
}

/**
 * A null or blank refresh token is replaced by fallbackRefreshToken, so a holder can pass a token
 * it already has; the fallback may itself be null.
 */
fun TokenPair.sessionTokens(
    fallbackRefreshToken: String? = null,
): ApiSessionTokens {
    return ApiSessionTokens(
        accessToken = this.token,
        refreshToken = this.refreshToken?.takeIf { it.isNotBlank() } ?: fallbackRefreshToken,
    )
}

/**
 * Unlike TokenPair, a blank refresh token passes through unchanged.
 */
fun GoogleAuthResponse.sessionTokens(): ApiSessionTokens {
    return ApiSessionTokens(
        accessToken = this.token,
        refreshToken = this.refreshToken,
    )
}
