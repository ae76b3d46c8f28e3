/*
 * Holds a new ticket message's body text and an optional attachment upload, null unless given.
 */
package id.evnovik.mobile.shared.api

data class TicketMessageRequest(
    val body: String,
    val attachment: TicketMessageAttachmentUpload? = null,
)
