/*
 * Holds a user's profile decoded from JSON, mapping snake_case keys to camelCase properties; each
 * scalar field defaults to null when its key is absent.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val id: Int? = null,
    val name: String? = null,
    val email: String? = null,
    @SerialName("is_verified") val isVerified: Boolean? = null,
    @SerialName("is_complete_initial_setup") val isCompleteInitialSetup: Boolean? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("connected_accounts") val connectedAccounts: List<SocialAccount> = emptyList()
)
