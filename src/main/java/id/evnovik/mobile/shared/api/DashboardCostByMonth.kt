/*
 * Holds one month of dashboard maintenance count and cost total, read from snake_case JSON keys.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null.
 */
@Serializable
data class DashboardCostByMonth(
    val period: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    @SerialName("maintenance_count") val maintenanceCount: Int? = null,
    @SerialName("cost_total") val costTotal: Int? = null
)
