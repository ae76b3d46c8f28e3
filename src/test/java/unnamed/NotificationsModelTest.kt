/*
 * Drives NotificationsViewModel over NotificationRepositoryImpl against the local backend. The
 * test covers paging of 20 per load, unread counts kept in step with the server, delete and
 * mark-all-read, and an error state that clears on retry once the server answers again.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notifications through NotificationsViewModel and NotificationRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
class NotificationsModelTest : ModelTestSupport() {
    @Test
    fun listLoadMoreReadAndDelete() = runBlocking {
        repeat(25) { raiseNotification("n$it") }
        val repository = NotificationRepositoryImpl(api, session)
        val vm = track(NotificationsViewModel(repository))
        // The state gathers the repository's flows on their own collectors: each is awaited.
        await { vm.state.value.notifications.size == 20 && !vm.state.value.isRefreshing && vm.state.value.unreadCount == 25 }
        // While more pages remain, notificationsEnabled is true. It turns false once all 25 are
        // loaded.
        assertTrue(vm.state.value.notificationsEnabled)
        vm.loadMore()
        await { vm.state.value.notifications.size == 25 && !vm.state.value.isLoadingMore && !vm.state.value.notificationsEnabled }
        // Another loadMore after the last page leaves the list at 25.
        vm.loadMore()
        assertEquals(25, repository.notifications.value.size)

        val first = repository.notifications.value.first().id!!
        vm.markRead(first)
        await { vm.state.value.unreadCount == 24 }
        repository.toggleRead(first)
        assertEquals(24, repository.unreadCount.value)
        // The server's count must match the local one.
        assertEquals(24, api.getUnreadNotificationCount(storage.tokens!!.accessToken))

        vm.delete(repository.notifications.value.last())
        // The last item is still unread, so deleting it lowers the unread count to 23.
        await { vm.state.value.notifications.size == 24 && repository.unreadCount.value == 23 }

        vm.markAllRead()
        await { vm.state.value.unreadCount == 0 }
        assertTrue(repository.notifications.value.all { it.read == true })
        assertEquals(0, api.getUnreadNotificationCount(storage.tokens!!.accessToken))
    }

    @Test
    fun failedLoadShowsErrorUntilRetry() = runBlocking {
        raiseNotification("n")
        // The backend's store is switched to down before the view model starts, so its first load
        // fails.
        server.store.down = true
        val vm = track(NotificationsViewModel(NotificationRepositoryImpl(api, session)))
        await { vm.state.value.error != null && !vm.state.value.isRefreshing }
        assertTrue(vm.state.value.notifications.isEmpty())
        server.store.down = false
        // Retry runs after the server is back up and must clear the error.
        vm.retry()
        await { vm.state.value.notifications.size == 1 && vm.state.value.error == null }
    }
}
