/*
 * Wraps a returned ticket message, and data decodes to null when that field is absent.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class TicketMessageResponse(
    val data: TicketMessage? = null,
)
