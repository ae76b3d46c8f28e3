/*
 * Wraps a dashboard summary for serialization, and the summary becomes null when the field is
 * missing.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class DashboardSummaryResponse(
    val data: DashboardSummary? = null
)
