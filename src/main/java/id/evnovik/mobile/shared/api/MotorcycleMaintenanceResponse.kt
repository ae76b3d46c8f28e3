/*
 * Wraps one maintenance record, which decodes as null when the data field is absent.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class MotorcycleMaintenanceResponse(
	val data: MotorcycleMaintenance? = null
)
