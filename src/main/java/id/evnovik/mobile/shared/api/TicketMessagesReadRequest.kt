/*
 * Carries the integer ids of ticket messages to mark read, serialized under the key message_ids.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketMessagesReadRequest(
    @SerialName("message_ids") val messageIds: List<Int>,
)
