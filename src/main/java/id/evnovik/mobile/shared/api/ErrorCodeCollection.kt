/*
 * Serializable wrapper holding a list of error code entries.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/**
 * When the data field is absent on decoding, data defaults to an empty list.
 */
@Serializable
data class ErrorCodeCollection(
    val data: List<ErrorCodeEntry> = emptyList(),
)
