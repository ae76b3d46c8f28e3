/*
 * Wraps one UserProfile under a JSON "data" key; when the key is missing, data decodes to null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileResponse(
    val data: UserProfile? = null
)
