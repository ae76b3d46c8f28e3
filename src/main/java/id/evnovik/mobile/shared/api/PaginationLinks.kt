package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/**
 * The URLs of the first, last, previous and next pages; null where there is none.
 */
@Serializable
data class PaginationLinks(
    val first: String? = null,
    val last: String? = null,
    val prev: String? = null,
    val next: String? = null,
)
