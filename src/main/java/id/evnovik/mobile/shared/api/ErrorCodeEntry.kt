/*
 * Serializable record of one error code with its name, HTTP status and message.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * httpStatus uses the serial name http_status.
 */
@Serializable
data class ErrorCodeEntry(
    val code: String,
    val name: String,
    @SerialName("http_status") val httpStatus: Int,
    val message: String,
)
