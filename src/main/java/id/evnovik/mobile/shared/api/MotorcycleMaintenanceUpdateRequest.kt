package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fields of MotorcycleMaintenanceRequest, each optional; null ones are left out.
 */
@Serializable
data class MotorcycleMaintenanceUpdateRequest(
    val date: String? = null,
    val kilometer: Int? = null,
    val cost: Int? = null,
    val diagnose: String? = null,
    val note: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
)
