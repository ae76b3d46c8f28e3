package unnamed

import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

internal class LoadNotificationsCoroutine(
  private val viewModel: NotificationsHolder,
  private val mode: Byte,
) {

  suspend fun run() {
    when (mode) {
      NOTIFICATIONS -> {
        viewModel.repository.notifications.collect { notifications ->
          viewModel.state.update { it.copy(notifications = notifications, isLoading = false) }
        }
      }
      UNREAD -> {
        viewModel.repository.unreadCount.collect { count ->
          viewModel.state.update { it.copy(unreadCount = count) }
        }
      }
      ENABLED -> {
        viewModel.repository.enabledFlow.collect { enabled ->
          viewModel.state.update { it.copy(notificationsEnabled = enabled) }
        }
      }
      REFRESH -> {
        try {
          viewModel.repository.refreshNotifications()
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          viewModel.state.update {
            val message = AppContextHolder.appContext.getString(R.string.notifications_load_failed, *emptyArray<Any>())
            it.copy(error = LogUtils.appendCause(LogUtils.formatError(message, e), e))
          }
        } finally {
          viewModel.state.update { it.copy(isRefreshing = false) }
        }
      }
      else -> {
        viewModel.state.update { it.copy(isLoadingMore = true) }
        try {
          viewModel.repository.loadCurrentPage()
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          LogUtils.logError("load_more_notifications", e)
        } finally {
          viewModel.state.update { it.copy(isLoadingMore = false) }
        }
      }
    }
  }

  companion object {
    const val NOTIFICATIONS: Byte = 0
    const val UNREAD: Byte = 1
    const val ENABLED: Byte = 2
    const val REFRESH: Byte = 3
  }
}
