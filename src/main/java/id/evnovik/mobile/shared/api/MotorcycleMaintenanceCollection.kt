/*
 * Holds one page of maintenance records; absent JSON fields decode as an empty list or null
 * pagination info.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class MotorcycleMaintenanceCollection(
	val data: List<MotorcycleMaintenance> = emptyList(),
	val links: PaginationLinks? = null,
	val meta: PaginationMeta? = null
)
