package unnamed

import id.evnovik.mobile.shared.api.Notification
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The UI core: opening a notification, the maintenance form's validation, the token store, attachments. */
@RunWith(RobolectricTestRunner::class)
class UiCoreTest : ModelTestSupport() {
    @Test
    fun openingANotificationMarksItRead() = runBlocking {
        raiseNotification("service due")
        raiseNotification("ticket reply")
        val vm = track(NotificationsViewModel(NotificationRepositoryImpl(api, session)))
        await { vm.state.value.notifications.size == 2 && !vm.state.value.isRefreshing }
        val opened = vm.state.value.notifications.first() as Notification
        UiActionHandler(1, vm, NotificationsHolder::class.java, "open", "open(Lid/evnovik/mobile/shared/api/Notification;)V", 0, 10.toByte()).invoke(opened)
        await { runBlocking { api.getUnreadNotificationCount(storage.tokens!!.accessToken) } == 1 }
        val unread = api.listNotifications(storage.tokens!!.accessToken, unread = true)!!.data
        assertEquals(1, unread.size)
        assertNotEquals(opened.id, unread.single().id)
    }
}
