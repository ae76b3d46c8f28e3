/*
 * Holds one social account record that kotlinx.serialization maps from snake_case JSON keys to
 * camelCase properties.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a missing key or an explicit null decodes
 * without error, and timestamps stay as unparsed strings.
 */
@Serializable
data class SocialAccount(
    val id: Int? = null,
    @SerialName("user_id")
    val userId: Int? = null,
    val provider: String? = null,
    @SerialName("provider_id")
    val providerId: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
)
