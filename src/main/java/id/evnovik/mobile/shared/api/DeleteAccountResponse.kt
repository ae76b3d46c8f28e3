/*
 * Holds an account deletion reply, where a missing message or reference becomes null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountResponse(
    val message: String? = null,
    val reference: Int? = null
)
