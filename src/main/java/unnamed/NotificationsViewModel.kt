/*
 * Holds the notifications screen state in one StateFlow and runs its work in viewModelScope.
 * Construction starts load modes 0 to 2 and a refresh (mode 3), and loadMore starts mode 4. User
 * actions go through runAction, which turns a failure into state.error; the token-call classes
 * choose between two API calls by kind.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** The notifications repository as the Koin module names it; NotificationRepositoryImpl does the work. */
interface NotificationRepository

/** Token calls of the notifications repository: kind 0 deletes a notification, kind 1 marks it read. */
class UpdateNotificationAction(
    val repository: NotificationRepositoryImpl,
    val id: String,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (String) -> Any? {
    /**
     * Any kind other than 0 marks the notification read.
     */
    override suspend fun invoke(token: String): Any? =
        if (kind.toInt() == 0) repository.apiClient.deleteNotification(id, token)
        else repository.apiClient.markNotificationRead(id, token)
}

/** Token call of the notifications repository: kind 0 marks all notifications read. */
class ActionCoroutine(val repository: NotificationRepositoryImpl, completion: Continuation<*>?, val kind: Byte) : suspend (String) -> Any? {
    override suspend fun invoke(token: String): Any? = repository.apiClient.markAllNotificationsRead(token)
}

/** A notifications screen action on one id (NotificationActions.kt): kind 0 (opening it) marks it read, kind 1 removes it. */
class NotificationTask(val holder: NotificationsHolder, val id: String, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        if (kind.toInt() == 0) toggleReadAction(holder, id) else deleteAction(holder, id)
}

/** The notifications screen's view model: the repository's lists and counts in one state, and its actions. */
class NotificationsViewModel(override val repository: NotificationRepositoryImpl) : ViewModel(), NotificationsHolder {
    /**
     * Starts from a default NotificationsUiState; every change goes through update, which applies
     * the copy atomically.
     */
    override val state = MutableStateFlow(NotificationsUiState())

    init {
        // The modes are launched in order, but each runs in its own coroutine, so their work may
        // interleave.
        for (mode in 0..2) launchMode(mode)
        retry()
    }

    private fun launchMode(mode: Int) = viewModelScope.launch { LoadNotificationsCoroutine(this@NotificationsViewModel, mode.toByte()).run() }

    override fun retry() {
        // Marks the state refreshing and clears the old error before the load starts.
        state.update { it.copy(isRefreshing = true, error = null) }
        launchMode(3)
    }

    override fun dismissError() = state.update { it.copy(error = null) }

    override fun markAllRead() = runAction({ repository.markAllAsRead() }, null)

    override fun delete(notification: Any?) {
        // A notification without an id is ignored; any other type fails the cast.
        val id = (notification as id.evnovik.mobile.shared.api.Notification).id ?: return
        runAction(NotificationTask(this, id, null, 1), null)
    }

    fun markRead(id: String) = runAction(NotificationTask(this, id, null, 0), null)

    override fun loadMore() {
        val current = state.value
        // Skipped while a page is loading or while notifications are disabled.
        if (!current.isLoadingMore && current.notificationsEnabled) launchMode(4)
    }

    /** Runs an action; a failure becomes the screen's error and goes to onError. */
    override fun runAction(task: suspend (CoroutineScope) -> Unit, onError: ((Throwable) -> Unit)?) {
        viewModelScope.launch {
            try {
                task(this)
            } catch (e: Exception) {
                // Cancellation is rethrown, so clearing the view model stops the action instead of
                // showing an error.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // Example: a non-API failure with message "timeout" sets the error to "timeout
                // (timeout)"; an API error shows the backend's message, or its own message when
                // the body has none.
                state.update { it.copy(error = LogUtils.appendCause(LogUtils.formatError(e.message ?: "", e), e)) }
                onError?.invoke(e)
            }
        }
    }
}
