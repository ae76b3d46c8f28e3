package id.evnovik.mobile.shared.api

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Every field except timezone is always sent, even when null.
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ReminderUpdateRequest(
    @EncodeDefault val title: String? = null,
    @EncodeDefault @SerialName("frequency_months") val frequencyMonths: Int? = null,
    @EncodeDefault @SerialName("start_date") val startDate: String? = null,
    val timezone: String? = null,
    @EncodeDefault @SerialName("user_motorcycle_id") val userMotorcycleId: Int? = null,
    @EncodeDefault @SerialName("is_disabled") val isDisabled: Boolean? = null,
)
