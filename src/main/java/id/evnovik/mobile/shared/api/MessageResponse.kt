package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/**
 * A `{"message": "..."}` acknowledgement.
 */
@Serializable
data class MessageResponse(val message: String)
