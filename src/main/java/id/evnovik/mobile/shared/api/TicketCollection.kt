/*
 * Decodes a page of tickets; missing fields default to an empty list or null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class TicketCollection(
    val data: List<Ticket> = emptyList(),
    val links: PaginationLinks? = null,
    val meta: PaginationMeta? = null
)
