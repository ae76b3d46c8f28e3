/*
 * Holds one pagination link entry, where any field may be missing from the JSON and then stays
 * null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class PaginationMetaLink(val url: String? = null, val label: String? = null, val active: Boolean? = null)
