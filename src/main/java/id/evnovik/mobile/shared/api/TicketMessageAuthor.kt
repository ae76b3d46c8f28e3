/*
 * Serializable message author: id and name default to null when missing.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class TicketMessageAuthor(
    val id: Int? = null,
    val name: String? = null,
)
