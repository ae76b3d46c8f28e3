/*
 * Holds one motorcycle's maintenance count and cost total, as an entry in the dashboard summary's
 * per-motorcycle breakdown.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so JSON missing any key still decodes.
 */
@Serializable
data class DashboardCostByMotorcycle(
    @SerialName("user_motorcycle_id") val userMotorcycleId: Int? = null,
    val label: String? = null,
    @SerialName("license_plate") val licensePlate: String? = null,
    @SerialName("maintenance_count") val maintenanceCount: Int? = null,
    @SerialName("cost_total") val costTotal: Int? = null,
)
