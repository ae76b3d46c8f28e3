package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/** Request to remove a device token. */
@Serializable
data class DeviceTokenRemoveRequest(val token: String)
