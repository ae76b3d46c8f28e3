/*
 * Holds one user-owned motorcycle record for kotlinx.serialization, mapping snake_case JSON keys
 * to camelCase properties through @SerialName.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks any of these keys
 * still decodes.
 */
@Serializable
data class UserMotorcycle(
    val id: Int? = null,
    @SerialName("is_custom") val isCustom: Boolean? = null,
    @SerialName("license_plate") val licensePlate: String? = null,
    @SerialName("build_year") val buildYear: Int? = null,
    val note: String? = null,
    @SerialName("tax_due") val taxDue: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val motorcycle: Motorcycle? = null,
    @SerialName("custom_motorcycle") val customMotorcycle: CustomMotorcycle? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
