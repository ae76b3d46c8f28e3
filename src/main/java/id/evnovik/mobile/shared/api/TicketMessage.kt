/*
 * Decodes one ticket message, mapping snake_case JSON keys such as ticket_id to camelCase
 * properties.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a missing key decodes as null instead of
 * failing.
 */
@Serializable
data class TicketMessage(
    val id: Int? = null,
    @SerialName("ticket_id") val ticketId: Int? = null,
    val body: String? = null,
    @SerialName("is_read") val isRead: Boolean? = null,
    val from: String? = null,
    val attachment: TicketMessageAttachment? = null,
    val author: TicketMessageAuthor? = null,
    @SerialName("created_at") val createdAt: String? = null
)
