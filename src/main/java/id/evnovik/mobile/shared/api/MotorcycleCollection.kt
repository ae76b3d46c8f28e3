/*
 * Same page shape for motorcycles, with pagination links and meta both optional.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class MotorcycleCollection(
    val data: List<Motorcycle> = emptyList(),
    val links: PaginationLinks? = null,
    val meta: PaginationMeta? = null,
)
