/*
 * Reads the unread_count JSON key into unreadCount, which is null when the key is absent.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnreadNotificationCount(
    @SerialName("unread_count") val unreadCount: Int? = null,
)
