/*
 * Serializes two token strings into one JSON object, keying the second as refresh_token.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    val token: String,
    @SerialName("refresh_token") val refreshToken: String,
)
