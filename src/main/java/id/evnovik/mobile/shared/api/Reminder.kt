package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [startDate] and [nextDueAt] are kept as the API's wire `String`s. Every field may be absent.
 */
@Serializable
data class Reminder(
    val id: Int? = null,
    @SerialName("user_motorcycle_id") val userMotorcycleId: Int? = null,
    val title: String? = null,
    @SerialName("frequency_months") val frequencyMonths: Int? = null,
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("next_due_at") val nextDueAt: String? = null,
    @SerialName("is_disabled") val isDisabled: Boolean? = null,
    @SerialName("last_reminded_at") val lastRemindedAt: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
