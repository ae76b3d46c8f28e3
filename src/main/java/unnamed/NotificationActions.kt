package unnamed

/**
 * Both actions only pass the id through to the holder's repository.
 */
suspend fun markAsReadAction(holder: NotificationsHolder, id: String) {
    holder.repository.markAsRead(id)
}

suspend fun toggleReadAction(holder: NotificationsHolder, id: String) {
    holder.repository.toggleRead(id)
}
