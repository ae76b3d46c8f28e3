package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Exactly one of [motorcycleId] or [custom] must be set. Having both
 * or neither fails construction, also when deserializing.
 */
@Serializable
data class ProfileMotorcycleRequest(
    @SerialName("motorcycle_id") val motorcycleId: Int? = null,
    @SerialName("license_plate") val licensePlate: String? = null,
    @SerialName("build_year") val buildYear: Int? = null,
    val note: String? = null,
    @SerialName("tax_due") val taxDue: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val custom: CustomMotorcycleRequest? = null,
) {
    init {
        // Comparing the two null checks with != holds only when exactly one is null; otherwise
        // require throws IllegalArgumentException with this message.
        require((motorcycleId == null) != (custom == null)) {
            "Specify exactly one of motorcycleId or custom"
        }
    }
}
