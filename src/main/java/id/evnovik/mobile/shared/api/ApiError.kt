package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

/**
 * Mirrors API error payload:
 * { "code": "...", "message": "...", "errors": { "field": ["..."] } }
 */
@Serializable
data class ApiError(
    val code: String? = null,
    val message: String,
    val errors: Map<String, List<String>> = emptyMap()
)
