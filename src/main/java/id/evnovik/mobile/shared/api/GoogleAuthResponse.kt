/*
 * Serializable Google sign-in result carrying a token, refresh token, email and Google ID.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case serial names map to camelCase properties, and all four fields have no default, so
 * each is required.
 */
@Serializable
data class GoogleAuthResponse(
    val token: String,
    @SerialName("refresh_token") val refreshToken: String,
    val email: String,
    @SerialName("google_id") val googleId: String,
)
