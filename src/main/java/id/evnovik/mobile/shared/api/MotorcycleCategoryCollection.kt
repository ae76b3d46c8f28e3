/*
 * Serializable page of motorcycle categories; absent keys decode as an empty list or null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class MotorcycleCategoryCollection(
    val data: List<MotorcycleCategory> = emptyList(),
    val links: PaginationLinks? = null,
    val meta: PaginationMeta? = null,
)
