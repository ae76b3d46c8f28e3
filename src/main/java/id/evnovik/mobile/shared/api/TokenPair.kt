/*
 * Holds both tokens; decoding fails unless the token and refresh_token keys are present.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenPair(
    val token: String,
    @SerialName("refresh_token") val refreshToken: String,
)
