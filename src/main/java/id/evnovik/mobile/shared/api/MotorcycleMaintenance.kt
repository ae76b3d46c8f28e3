package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a record missing any key still decodes.
 */
@Serializable
data class MotorcycleMaintenance(
    val id: Int? = null,
    @SerialName("user_motorcycle_id") val userMotorcycleId: Int? = null,
    val date: String? = null,
    val kilometer: Int? = null,
    val cost: Int? = null,
    val diagnose: String? = null,
    val note: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
