package unnamed

import kotlinx.coroutines.flow.update

class NotificationReducer(
  private val mode: Byte,
  private val holder: TicketsHolder,
) : Action {

  override fun invoke(value: Any?) {
    when (mode) {
      INCOMING_NOTIFICATION -> enqueueIncoming(value as NotificationEvent)
      else -> {
        val event = value as UnreadCountUpdate
        val repository = holder.repository
        val notifications = repository.notificationsState
        val id = event.notificationId
        when (event.action) {
          "removed" -> if (id != null) {
            notifications.update { list -> list.filter { it.id != id } }
          }
          "read" -> if (id != null) {
            notifications.update { list -> list.map { if (it.id == id) it.copy(read = true) else it } }
          }
          "read_all" -> notifications.update { list -> list.map { it.copy(read = true) } }
        }
        repository.unreadCountState.value = event.unreadCount.coerceAtLeast(0)
      }
    }
  }

  private fun enqueueIncoming(event: NotificationEvent) {
    holder.incoming.offer(event)
    incomingNotificationCount.update { it + 1 }
  }

  companion object {
    const val INCOMING_NOTIFICATION: Byte = 0
  }
}
