/*
 * Deserializes a response whose optional data field holds one Ticket.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class TicketResponse(val data: Ticket? = null)
