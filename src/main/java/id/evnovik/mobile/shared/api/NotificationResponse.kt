/*
 * Wraps one notification under the "data" key, or null when that key is absent.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationResponse(
    @SerialName("data") val data: Notification? = null,
)
