/*
 * Pairs raw file bytes with a file name and content type.
 */
package id.evnovik.mobile.shared.api

data class TicketMessageAttachmentUpload(
    val bytes: ByteArray,
    val fileName: String,
    val contentType: String,
)
