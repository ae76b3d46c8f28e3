package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        await { vm.state.value.notifications.size == 20 && !vm.state.value.isRefreshing }
        assertEquals(25, vm.state.value.unreadCount)
        assertTrue(vm.state.value.notificationsEnabled)
        vm.loadMore()
        await { vm.state.value.notifications.size == 25 && !vm.state.value.isLoadingMore }
        assertFalse(vm.state.value.notificationsEnabled)
        vm.loadMore()
        assertEquals(25, repository.notifications.value.size)

        val first = repository.notifications.value.first().id!!
        vm.markRead(first)
        await { vm.state.value.unreadCount == 24 }
        repository.toggleRead(first)
        assertEquals(24, repository.unreadCount.value)
        assertEquals(24, api.getUnreadNotificationCount(storage.tokens!!.accessToken))

        vm.delete(repository.notifications.value.last())
        await { vm.state.value.notifications.size == 24 }
        assertEquals(23, repository.unreadCount.value)

        vm.markAllRead()
        await { vm.state.value.unreadCount == 0 }
        assertTrue(repository.notifications.value.all { it.read == true })
        assertEquals(0, api.getUnreadNotificationCount(storage.tokens!!.accessToken))
    }
}
