/*
 * Deserializes a ticket user; each field is null when missing from the JSON.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketUser(
    @SerialName("id") val id: Int? = null,
    val name: String? = null,
    val email: String? = null,
)
