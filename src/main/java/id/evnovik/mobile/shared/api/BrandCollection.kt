/*
 * Holds one serialized page of Brand items, with optional pagination links and meta.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class BrandCollection(
    val data: List<Brand> = emptyList(),
    val links: PaginationLinks? = null,
    val meta: PaginationMeta? = null
)
