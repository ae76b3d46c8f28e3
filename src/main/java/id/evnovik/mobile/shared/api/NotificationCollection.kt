/*
 * Serializable page of notifications; absent data decodes to an empty list, and absent links or
 * meta decode to null.
 */
package id.evnovik.mobile.shared.api

import kotlinx.serialization.Serializable

@Serializable
data class NotificationCollection(
    val data: List<Notification> = emptyList(),
    val links: PaginationLinks? = null,
    val meta: PaginationMeta? = null,
)
