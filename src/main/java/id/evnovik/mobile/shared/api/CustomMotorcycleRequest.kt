/*
 * Serializable motorcycle payload in which brand, model and category must be supplied, while
 * engine size, written under engine_cc, defaults to null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomMotorcycleRequest(
    val brand: String,
    val model: String,
    val category: String,
    @SerialName("engine_cc") val engineCc: Int? = null
)
