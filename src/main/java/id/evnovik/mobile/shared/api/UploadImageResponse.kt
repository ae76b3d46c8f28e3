package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where and how to send an image's bytes (uploadUrl, method, headers), and the path and url under
 * which the image is then served.
 */
@Serializable
data class UploadImageResponse(
    @SerialName("upload_url") val uploadUrl: String? = null,
    val method: String? = null,
    val headers: Map<String, String> = emptyMap(),
    val path: String? = null,
    val url: String? = null,
)
