/*
 * Reminder request body with a required title, month interval and start date, plus optional fields
 * that default to null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike ReminderUpdateRequest, these nulls are sent only if the Json instance encodes defaults.
 */
@Serializable
data class ReminderRequest(
    val title: String,
    @SerialName("frequency_months") val frequencyMonths: Int,
    @SerialName("start_date") val startDate: String,
    val timezone: String? = null,
    @SerialName("user_motorcycle_id") val userMotorcycleId: Int? = null,
    @SerialName("is_disabled") val isDisabled: Boolean? = null,
)
