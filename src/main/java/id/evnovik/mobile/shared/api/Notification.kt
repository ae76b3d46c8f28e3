package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field defaults to null; the id is the backend's string key.
 */
@Serializable
data class Notification(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val body: String? = null,
    val data: JsonObject? = null,
    val read: Boolean? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
