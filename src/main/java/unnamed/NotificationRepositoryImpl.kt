/*
 * Keeps a local, observable copy of the notification list, the unread count and an enabled flag.
 * It changes that copy only after a backend action run through scope.withAccessToken returns, so
 * if the action throws, the local changes never run. delete and toggleRead check the list again on
 * return, so an item already removed or read by then does not lower the count a second time. reset
 * puts every field back to its starting value.
 */
package unnamed

import id.evnovik.mobile.shared.api.Notification
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class NotificationRepositoryImpl(
    val apiClient: EvnoVikApiClient,
    val scope: AuthSessionManager,
) : MaintenanceStateHolder, NotificationRepository {

    val notificationsState = MutableStateFlow<List<Notification>>(emptyList())
    val notifications: StateFlow<List<Notification>> =
        notificationsState.asStateFlow()

    val unreadCountState = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = unreadCountState.asStateFlow()

    val enabledState = MutableStateFlow(true)
    val enabledFlow: StateFlow<Boolean> = enabledState.asStateFlow()

    /**
     * Starts at 1 and is passed by value to the page action in loadCurrentPage; reset sets it back
     * to 1.
     */
    var pageIndex = 1

    suspend fun refreshNotifications() {
        scope.withAccessToken(NotificationsSyncJob(this, null, 3) as suspend (String) -> Any?)
    }

    suspend fun delete(notificationId: String) {
        val listed = notificationsState.value.find { it.id == notificationId }
        // An id that is not in the local list also counts as unread here (null != true). The check
        // below also needs listed to be non-null, so deleting such an id still lowers the count by
        // one.
        var wasUnreadNotification = listed?.read != true

        scope.withAccessToken(UpdateNotificationAction(this, notificationId, null, 0))

        // Local state changes only after withAccessToken returns. A realtime "removed" event that
        // came meanwhile has dropped the item and set the backend's count, which then stands.
        notificationsState.updateAndGet { current ->
            if (listed != null && current.none { it.id == notificationId }) wasUnreadNotification = false
            current.filter { notification -> notification.id != notificationId }
        }

        if (wasUnreadNotification) {
            // coerceAtLeast keeps the count from going negative: a count of 0 stays 0.
            unreadCountState.update { count -> (count - 1).coerceAtLeast(0) }
        }
    }

    suspend fun markAllAsRead() {
        scope.withAccessToken(ActionCoroutine(this, null, 0))

        notificationsState.update { current ->
            current.map { notification -> notification.copy(read = true) }
        }

        unreadCountState.value = 0
    }

    suspend fun toggleRead(notificationId: String) {
        var wasUnreadNotification =
            notificationsState.value.find { it.id == notificationId }?.read != true

        scope.withAccessToken(UpdateNotificationAction(this, notificationId, null, 1))

        // A realtime "read" event that came meanwhile has marked it and set the backend's count.
        notificationsState.update { current ->
            if (current.find { it.id == notificationId }?.read == true) wasUnreadNotification = false
            // Only ever sets read to true, so an item that is already read stays read and this
            // method never marks anything unread.
            current.map { notification ->
                if (notification.id == notificationId) notification.copy(read = true) else notification
            }
        }

        if (wasUnreadNotification) {
            unreadCountState.update { count -> (count - 1).coerceAtLeast(0) }
        }
    }

    suspend fun loadCurrentPage() {
        if (enabledState.value) {
            scope.withAccessToken(
                ProfileFlowCoroutine(
                    this,
                    pageIndex,
                    null,
                    5
                ) as suspend (String) -> Any?
            )
        }
    }

    override fun reset() {
        notificationsState.value = emptyList()
        unreadCountState.value = 0
        pageIndex = 1
        enabledState.value = true
    }
}
