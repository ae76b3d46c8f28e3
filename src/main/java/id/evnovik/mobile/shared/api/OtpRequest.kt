/*
 * Serializable body with a required email and context; neither field has a default, so both must
 * be supplied.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class OtpRequest(
    val email: String,
    val context: String,
)
