/*
 * Wraps monthly cost entries under data, and a missing key yields an empty list.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class DashboardCostByMonthCollection(
    val data: List<DashboardCostByMonth> = emptyList()
)
