/*
 * Request body for a partial custom motorcycle update, in which every field defaults to null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class CustomMotorcycleUpdateRequest(
    val brand: String? = null,
    val model: String? = null,
    @EncodeDefault val category: String? = null,
    @SerialName("engine_cc") @EncodeDefault val engineCc: Int? = null
)
