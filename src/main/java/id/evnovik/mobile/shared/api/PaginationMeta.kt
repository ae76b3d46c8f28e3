package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Page numbers and counts of a paged list; every field may be absent.
 */
@Serializable
data class PaginationMeta(
    @SerialName("current_page") val currentPage: Int? = null,
    @SerialName("last_page") val lastPage: Int? = null,
    @SerialName("per_page") val perPage: Int? = null,
    val total: Int? = null,
    val from: Int? = null,
    val to: Int? = null,
    val path: String? = null,
    val links: List<PaginationMetaLink> = emptyList(),
)
