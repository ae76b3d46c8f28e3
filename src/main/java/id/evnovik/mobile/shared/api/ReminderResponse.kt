/*
 * Wraps the returned Reminder in data, which is null when the key is missing.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class ReminderResponse(
    val data: Reminder? = null,
)
