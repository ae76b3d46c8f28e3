/*
 * Serializable request body carrying a Google ID token.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The single field is serialized under the name id_token.
 */
@Serializable
data class GoogleIdTokenRequest(
    @SerialName("id_token") val idToken: String,
)
