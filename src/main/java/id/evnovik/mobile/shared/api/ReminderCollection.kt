package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/** The `{"data": [...]}` reminder list. */
@Serializable
data class ReminderCollection(
    val data: List<Reminder> = emptyList(),
)
