/*
 * Same fields as OtpRequest plus a code; all three are required strings with no defaults.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class OtpVerificationRequest(
    val email: String,
    val context: String,
    val code: String,
)
