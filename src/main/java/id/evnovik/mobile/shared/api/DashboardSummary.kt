/*
 * Decodes the dashboard's overall counts and cost total, plus a per-motorcycle cost breakdown,
 * from snake_case JSON keys.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Totals default to null when absent, but the breakdown defaults to an empty list, never null.
 */
@Serializable
data class DashboardSummary(
    @SerialName("motorcycle_count") val motorcycleCount: Int? = null,
    @SerialName("maintenance_count") val maintenanceCount: Int? = null,
    @SerialName("maintenance_cost_total") val maintenanceCostTotal: Int? = null,
    @SerialName("cost_by_motorcycle") val costByMotorcycle: List<DashboardCostByMotorcycle> = emptyList(),
)
