/*
 * Serializes a new ticket's subject, body and level, and all three strings are required.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class TicketRequest(
    val subject: String,
    val body: String,
    val level: String,
)
