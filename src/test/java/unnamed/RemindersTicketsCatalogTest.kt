/*
 * Drives three view models against the test backend. Reminders are created, edited and deleted. A
 * ticket is created, paged, marked read, answered with an attachment and closed. The catalog is
 * loaded whole, then narrowed by brand and by search text. Each step calls a view model method and
 * waits on its state flow with await before asserting. Key results are checked again at the
 * backend with the session's access token.
 */
package unnamed

import id.evnovik.mobile.shared.api.ProfileMotorcycleRequest
import id.evnovik.mobile.shared.api.Motorcycle
import id.evnovik.mobile.shared.api.TicketMessageAttachmentUpload
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reminders (RemindersViewModel), tickets (TicketsViewModel, TicketMessagePager) and the catalog (CatalogViewModel). */
@RunWith(RobolectricTestRunner::class)
class RemindersTicketsCatalogTest : ModelTestSupport() {
    @Test
    fun remindersCreateUpdateDelete() = runBlocking {
        val bike = session.withAccessToken { api.addProfileMotorcycle(ProfileMotorcycleRequest(motorcycleId = 1, licensePlate = "B 9"), it) }!!.data!!
        val vm = track(RemindersViewModel(ReminderRepository(api, session), ProfileMotorcycleRepository(api, session)))
        await { !vm.state.value.loading && vm.state.value.motorcycles.size == 1 }
        vm.startCreate()
        // A null id makes save create a reminder. The third argument is the frequency in months,
        // which the edit below changes from 3 to 6 on the same id.
        vm.save(null, "Oil", 3, "2024-01-15", bike.id, false, "Asia/Jakarta")
        // editing back at null shows that the save closed the form startCreate opened.
        await { vm.state.value.items.size == 1 && vm.state.value.editing == null }
        vm.save(null, "Tax", 12, "2024-03-01", null, false, null)
        await { vm.state.value.items.size == 2 && !vm.state.value.saving }
        val oil = vm.state.value.items.first { it.title == "Oil" }
        assertEquals(bike.id, oil.userMotorcycleId)

        vm.save(oil.id, "Oil", 6, "2024-01-15", bike.id, false, null)
        await { vm.state.value.items.first { it.id == oil.id }.frequencyMonths == 6 }

        // pendingDelete is written straight into the state flow rather than through a UI action,
        // so confirmDelete has a target.
        vm.state.value = vm.state.value.copy(pendingDelete = oil)
        vm.confirmDelete()
        await { vm.state.value.items.size == 1 && vm.state.value.pendingDelete == null }
        // The backend, not just the view model's list, must now hold only the Tax reminder.
        assertEquals(listOf("Tax"), session.withAccessToken { api.listReminders(it) }!!.data.map { it.title })
        assertNotNull(vm.messages.host.shown.value)
    }

    @Test
    fun ticketsCreateOpenPageReplyClose() = runBlocking {
        val repository = TicketRepository(api, session)
        val list = track(TicketsViewModel(repository))
        list.startCreate()
        list.create("Brakes", "They squeak", "low")
        await { repository.tickets.value.size == 1 && !list.state.value.isSubmitting }
        assertFalse(list.state.value.isCreating)
        // A second view model on a fresh repository must load the ticket from the backend, not
        // from the first repository's memory.
        val listed = track(TicketsViewModel(TicketRepository(api, session)))
        await { !listed.state.value.isLoading && listed.state.value.tickets.size == 1 }
        val ticket = repository.tickets.value.single()
        // The 24 replies, r0 to r23, overfill the first page of 20, so the pager has more to load.
        repeat(24) { staffPost("/staff/tickets/${ticket.id}/reply", """{"body":"r$it"}""") }

        val pager = track(TicketMessagePager(ticket.id!!, repository, session, MessageSender()))
        await { pager.state.value.messages.size == 20 && !pager.state.value.isLoading }
        // Messages are newest first, so the page starts with the last reply.
        assertEquals("r23", pager.state.value.messages.first().body)
        // Opening the ticket marks its messages read at the backend.
        withTimeout(10_000) {
            // Polls every 50 ms for up to 10 s, reading up to 100 messages, until no support
            // message is unread.
            while (session.withAccessToken { api.listTicketMessages(ticket.id!!, it, 100) }!!.data.any { it.isRead != true && it.from == "support" }) delay(50)
        }
        loadMessagePage(pager)
        val total = session.withAccessToken { api.listTicketMessages(ticket.id!!, it) }!!.meta!!.total
        // After the next page, the pager holds the backend's whole total and offers no more.
        assertEquals(total, pager.state.value.messages.size)
        assertFalse(pager.state.value.canLoadMore)

        pager.state.value = pager.state.value.copy(replyText = "Photo attached",
            attachment = TicketMessageAttachmentUpload(byteArrayOf(7, 7, 7), "brake.png", "image/png"))
        sendTicketReply(pager)
        val sent = pager.state.value.messages.first()
        assertEquals("Photo attached", sent.body)
        assertEquals("brake.png", sent.attachment?.name)

        list.close(ticket.id!!)
        await { repository.tickets.value.single().status == "closed" }
    }

    @Test
    fun catalogAllByBrandAndByText() = runBlocking {
        val vm = track(CatalogViewModel(CatalogRepositoryImpl(api), CatalogPreferences(), CatalogNavigator(), CatalogScopeProvider(), CatalogLoadingFlag()))
        vm.reloadAll()
        await { !(vm.uiState.value).isLoading && vm.uiState.value.items.isNotEmpty() }
        assertEquals(11, vm.uiState.value.items.size)

        vm.setFilter(CatalogFilterType.Brand, 2, null)
        await { !vm.uiState.value.isLoading && vm.uiState.value.items.isNotEmpty() }
        assertTrue(vm.uiState.value.items.all { (it as Motorcycle).brand == "Yamaha" })

        val before = vm.uiState.value.items
        vm.setFilter(CatalogFilterType.Brand, 2, "nmax")
        assertEquals("nmax", vm.uiState.value.query)
        // Search text changes only query, and does so at once. The same items list instance stays
        // and no load starts, so this search does not reload from the backend.
        assertTrue(before === vm.uiState.value.items)
        assertFalse(vm.uiState.value.isLoading)
    }
}
