package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/** Payload carrying a device token and its platform. */
@Serializable
data class DeviceTokenRequest(
    val token: String,
    val platform: String
)
