/*
 * Wraps UserMotorcycle records under a "data" key; if the key is absent, the list is empty.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class UserMotorcycleCollection(
    val data: List<UserMotorcycle> = emptyList(),
)
