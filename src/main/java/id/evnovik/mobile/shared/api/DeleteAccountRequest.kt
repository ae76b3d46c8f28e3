package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/** Confirmation sent with an account deletion request. */
@Serializable
data class DeleteAccountRequest(val confirmation: String)
