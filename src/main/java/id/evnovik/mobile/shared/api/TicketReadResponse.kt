/*
 * Decodes a mark-read reply into an optional text message and the integer field marked_read, each
 * null when missing.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketReadResponse(
    val message: String? = null,
    @SerialName("marked_read") val markedRead: Int? = null,
)
