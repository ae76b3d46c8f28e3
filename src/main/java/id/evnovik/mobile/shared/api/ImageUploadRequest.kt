package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body where only contentType is required; it is sent under the snake_case key
 * content_type.
 */
@Serializable
data class ImageUploadRequest(
    @SerialName("content_type") val contentType: String,
    // Optional size of the image in whole kilobytes; left out of the payload when null.
    val size: Int? = null,
)
