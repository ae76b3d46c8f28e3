/*
 * Serializable page of ticket messages: missing data yields an empty list, and missing links or
 * meta yield null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class TicketMessageCollection(
    val data: List<TicketMessage> = emptyList(),
    val links: PaginationLinks? = null,
    val meta: PaginationMeta? = null,
)
