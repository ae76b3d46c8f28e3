package unnamed

import id.evnovik.mobile.shared.api.MotorcycleMaintenance
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest
import id.evnovik.mobile.shared.api.Notification
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    @Test
    fun maintenanceFormSavesOnlyWholeNumbers() {
        val saved = ArrayList<Any?>()
        val maintenance = MotorcycleMaintenance(id = 7, date = "2024-05-03")
        val composition = Composition().apply { resources = context.resources }
        composition.setContent { composer, _ ->
            UiUtils.renderMaintenanceForm(maintenance, false, null, Call { Unit }, Call { Unit }, SaveTo { request, _ -> saved.add(request) }, null, composer as Composer, 0)
            Unit
        }
        assertFalse(composition.click("Save"))
        for ((kilometer, cost) in listOf("abc" to "150000", "12000" to "-1", "-1" to "abc")) {
            assertTrue(composition.type("Kilometer", kilometer))
            assertTrue(composition.type("Cost", cost))
            assertFalse("$kilometer / $cost", composition.click("Save"))
        }
        assertTrue(composition.dump().contains("Enter a whole number of at least 0"))
        composition.type("Kilometer", "12000")
        composition.type("Cost", "150000")
        assertTrue(composition.click("Save"))
        val request = saved.single() as MotorcycleMaintenanceUpdateRequest
        assertEquals(12000, request.kilometer)
        assertEquals(150000, request.cost)
        assertEquals("2024-05-03", request.date)
    }
}
