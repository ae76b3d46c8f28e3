/*
 * Serializable motorcycle record whose fields are all nullable and default to null, so a JSON
 * object missing any key still decodes; engine size uses the engine_cc key.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomMotorcycle(
    val id: Int? = null,
    val brand: String? = null,
    val model: String? = null,
    val category: String? = null,
    @SerialName("engine_cc")
    val engineCc: Int? = null
)
