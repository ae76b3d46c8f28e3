/*
 * Serializable request body whose only field is the required string sub.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class BlacklistRequest(val sub: String)
