package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 
Payload motor dari endpoint backend. */
@Serializable
data class Motorcycle(
    val id: Int? = null,
    val brand: String? = null,

    @SerialName("brand_logo")
    val brandLogo: String? = null,

    val model: String? = null,
    val category: String? = null,

    @SerialName("engine_cc")
    val engineCc: Int? = null,

    val slug: String? = null,

    @SerialName("is_featured")
    val isFeatured: Boolean? = null,

    @SerialName("image_url")
    val imageUrl: String? = null,
)
