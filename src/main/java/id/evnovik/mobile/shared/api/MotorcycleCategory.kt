package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/** 
Kategori motor dari endpoint backend. */
@Serializable
data class MotorcycleCategory(
    val id: Int? = null,
    val name: String? = null,
)
