/*
 * Tests UI pieces below the full screens. Opening a notification through a UiActionHandler wired
 * into NotificationsContent must mark it read at the backend. The maintenance form must save only
 * whole numbers of at least 0, sending an update for a record with an id and a create request for
 * one without. TokenStore must not keep the access token in plain text, yet must read back and
 * clear what it saved. Reading an attachment must refuse anything over 3 MiB.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import id.evnovik.mobile.shared.api.ApiSessionTokens
import id.evnovik.mobile.shared.api.MotorcycleMaintenance
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceRequest
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest
import id.evnovik.mobile.shared.api.Notification
import id.evnovik.mobile.shared.api.TicketMessageAttachmentUpload
import id.evnovik.mobile.shared.api.TicketRequest
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The UI core: opening a notification, the maintenance form's validation, the token store, attachments. */
@RunWith(RobolectricTestRunner::class)
class UiCoreTest : ModelTestSupport() {
    @Test
    fun openingANotificationMarksItRead() = runBlocking {
        // Two notifications are raised, so opening one leaves exactly one unread.
        raiseNotification("service due")
        raiseNotification("ticket reply")
        val vm = track(NotificationsViewModel(NotificationRepositoryImpl(api, session)))
        await { vm.state.value.notifications.size == 2 && !vm.state.value.isRefreshing }
        val opened = vm.state.value.notifications.first() as Notification
        val open = UiActionHandler(1, vm, NotificationsHolder::class.java, "open", "open(Lid/evnovik/mobile/shared/api/Notification;)V", 0, 10.toByte())
        val composition = Composition().apply { resources = context.resources }
        // Only the second callback is wired, passing its argument to the handler; the others do
        // nothing.
        composition.setContent { composer, _ -> AppUtils.NotificationsContent(vm, {}, { open.invoke(it) }, {}, composer as UiComposer, 0); Unit }
        // recomposeIfNeeded runs on every check so the loaded list reaches the dump.
        await { composition.recomposeIfNeeded(); composition.dump().contains(opened.title!!) }
        assertTrue(composition.click(opened.title!!))
        // The backend's unread count must fall from two to one.
        await { runBlocking { api.getUnreadNotificationCount(storage.tokens!!.accessToken) } == 1 }
        // It stays listed, read.
        assertEquals(true, api.listNotifications(storage.tokens!!.accessToken)!!.data.single { it.id == opened.id }.read)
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
        // With both fields empty, the Save click does not go through.
        assertFalse(composition.click("Save"))
        // Each pair holds a bad value, letters or a negative number, and every one must block the
        // save.
        for ((kilometer, cost) in listOf("abc" to "150000", "12000" to "-1", "-1" to "abc")) {
            assertTrue(composition.type("Kilometer", kilometer))
            assertTrue(composition.type("Cost", cost))
            assertFalse("$kilometer / $cost", composition.click("Save"))
        }
        assertTrue(composition.dump().contains("Enter a whole number of at least 0"))
        composition.type("Kilometer", "12000")
        composition.type("Cost", "150000")
        assertTrue(composition.click("Save"))
        // Record 7 has an id, so the save is an update request that keeps the record's date.
        val request = saved.single() as MotorcycleMaintenanceUpdateRequest
        assertEquals(12000, request.kilometer)
        assertEquals(150000, request.cost)
        assertEquals("2024-05-03", request.date)

        // A record without an id (the Add button's) is created instead.
        val blank = Composition().apply { resources = context.resources }
        blank.setContent { composer, _ ->
            UiUtils.renderMaintenanceForm(MotorcycleMaintenance(userMotorcycleId = 3), false, null, Call { Unit }, Call { Unit }, SaveTo { request, _ -> saved.add(request) }, null, composer as Composer, 0)
            Unit
        }
        blank.type("Kilometer", "10")
        blank.type("Cost", "20")
        assertTrue(blank.click("Save"))
        assertEquals(20, (saved.last() as MotorcycleMaintenanceRequest).cost)
    }

    @Test
    fun tokenStoreRoundTrip() = runBlocking {
        val store = TokenStore(context)
        store.saveTokens(ApiSessionTokens("access-123", "refresh-456"))
        // The raw stored value must not contain the access token in plain text.
        val stored = store.prefs.getString("encrypted_token", null)!!
        assertFalse(stored.contains("access-123"))
        // A new TokenStore reads the same tokens, so they come from the preferences, not from
        // memory.
        assertEquals(ApiSessionTokens("access-123", "refresh-456"), TokenStore(context).readTokens())
        // A missing refresh token round-trips as null.
        store.saveTokens(ApiSessionTokens("only-access", null))
        assertEquals(ApiSessionTokens("only-access", null), store.readTokens())
        store.clearTokens()
        assertNull(store.readTokens())
    }

    /** Serves the test's attachments: their type; the bytes are registered with the resolver. */
    class AttachmentProvider : ContentProvider() {
        /**
         * Only getType answers, typing every attachment application/pdf; query and the writers
         * return null or 0.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun attachmentOver3MiBIsRefused() = runBlocking {
        // Registers the provider under the authority the URIs below use.
        Robolectric.setupContentProvider(AttachmentProvider::class.java, "test.attachments")
        val resolver = Shadows.shadowOf(context.contentResolver)
        val big = Uri.parse("content://test.attachments/files/big.pdf")
        val fits = Uri.parse("content://test.attachments/files/fits.pdf")
        // One file is one byte over 3 MiB (3 × 1024 × 1024 = 3,145,728 bytes) and the other
        // exactly 3 MiB, so the limit itself is allowed.
        resolver.registerInputStream(big, ByteArrayInputStream(ByteArray(3 * 1024 * 1024 + 1)))
        resolver.registerInputStream(fits, ByteArrayInputStream(ByteArray(3 * 1024 * 1024)))
        val token = storage.tokens!!.accessToken
        val ticket = api.createTicket(TicketRequest("Receipt", "See attachment", "low"), token)!!.data!!
        val before = api.listTicketMessages(ticket.id!!, token)!!.data.size

        assertThrows(AttachmentTooLargeException::class.java) { AttachmentSuspendLambda(context, big, null, 0.toByte()).invokeSuspend(Unit) }
        // The refused file must not add a message to the ticket.
        assertEquals(before, api.listTicketMessages(ticket.id!!, token)!!.data.size)
        val upload = AttachmentSuspendLambda(context, fits, null, 0.toByte()).invokeSuspend(Unit) as TicketMessageAttachmentUpload
        // The file name is the URI's last segment, and all 3,145,728 bytes are read.
        assertEquals("fits.pdf", upload.fileName)
        assertEquals(3 * 1024 * 1024, upload.bytes.size)
    }
}
