/*
 * Serializable maintenance payload in which date, kilometer and cost are required and the
 * remaining fields default to null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MotorcycleMaintenanceRequest(
	val date: String,
	val kilometer: Int,
	val cost: Int,
	val diagnose: String? = null,
	val note: String? = null,
	@SerialName("image_url")
	val imageUrl: String? = null
)
