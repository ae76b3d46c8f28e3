/*
 * Holds one motorcycle maintenance record decoded from JSON by kotlinx.serialization, mapping
 * snake_case keys to camelCase properties through SerialName.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes as null instead of failing; dates and
 * timestamps stay unparsed strings.
 */
@Serializable
data class RecentMotorcycleMaintenance(
    val id: Int? = null,
    @SerialName("user_motorcycle_id") val userMotorcycleId: Int? = null,
    @SerialName("motorcycle_label") val motorcycleLabel: String? = null,
    @SerialName("license_plate") val licensePlate: String? = null,
    val date: String? = null,
    val kilometer: Int? = null,
    val diagnose: String? = null,
    val note: String? = null,
    val cost: Int? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null
)
