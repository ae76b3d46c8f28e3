/*
 * Serializable brand record; all fields default to null, and two read snake_case JSON keys.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Brand(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("is_featured") val isFeatured: Boolean? = null,
    @SerialName("image_url") val imageUrl: String? = null
)
