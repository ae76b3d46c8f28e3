/*
 * Serializable ticket message attachment: every field defaults to null when absent, and the JSON
 * key mime_type fills mimeType.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketMessageAttachment(
    val url: String? = null,
    val name: String? = null,
    @SerialName("mime_type")
    val mimeType: String? = null,
    val size: Int? = null,
)
