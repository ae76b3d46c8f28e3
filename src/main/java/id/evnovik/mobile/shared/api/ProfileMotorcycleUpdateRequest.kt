/*
 * Holds a serializable request body of nullable motorcycle fields, written to JSON with snake_case
 * keys where a SerialName is given.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * EncodeDefault makes license_plate, build_year and note always appear in the output, as null when
 * unset, while image_url, tax_due and custom are dropped at their null default unless the Json
 * instance sets encodeDefaults.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ProfileMotorcycleUpdateRequest(
    @EncodeDefault @SerialName("license_plate") val licensePlate: String? = null,
    @EncodeDefault @SerialName("build_year") val buildYear: Int? = null,
    @EncodeDefault val note: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("tax_due") val taxDue: String? = null,
    val custom: CustomMotorcycleUpdateRequest? = null,
)
