/*
 * Forwards delete and read-toggle requests for one notification id to the repository.
 */
package unnamed

suspend fun deleteAction(holder: NotificationsHolder, id: String) {
    holder.repository.delete(id)
}

suspend fun toggleReadAction(holder: NotificationsHolder, id: String) {
    holder.repository.toggleRead(id)
}
