package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without failing.
 */
@Serializable
data class Ticket(
    val id: Int? = null,
    val subject: String? = null,
    val body: String? = null,
    val level: String? = null,
    val status: String? = null,
    val user: TicketUser? = null,
    @SerialName("messages_count") val messagesCount: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
