/*
 * Wraps maintenance records decoded from a JSON "data" array.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/**
 * A missing "data" key decodes as an empty list.
 */
@Serializable
data class RecentMotorcycleMaintenanceCollection(
    val data: List<RecentMotorcycleMaintenance> = emptyList()
)
