/*
 * Renders single screens into a Composition whose dump() gives a text tree, then drives them by
 * typing into and clicking labelled elements. Each test calls the screen as a plain function,
 * passing the composer and a 0 flag argument itself, and gives empty callbacks except where one
 * records output. Assertions look for exact text fragments in the dump, such as a button line
 * containing "enabled=false" or a Text line with quoted content, so they depend on the dump's
 * format.
 */
package unnamed

import id.evnovik.mobile.shared.api.Ticket
import id.evnovik.mobile.shared.api.TicketMessage
import id.evnovik.mobile.shared.api.UserMotorcycle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The leaf screens composed in a stand-in Composition: the reminder form, the motorcycle card, the ticket detail. */
@RunWith(RobolectricTestRunner::class)
class LeafScreensTest {
    /**
     * The application context is stored in AppContextHolder when the test instance is created,
     * before any screen is composed.
     */
    private val context = RuntimeEnvironment.getApplication().also { AppContextHolder.appContext = it }

    /**
     * Returns the Composition so tests can dump, type into and click it.
     */
    private fun compose(content: (Composer) -> Unit) = Composition().apply {
        resources = context.resources
        // The content receives the composer untyped, so it is cast here. The lambda returns Unit.
        setContent { c, _ -> content(c as Composer); kotlin.Unit }
    }

    /**
     * Gives the first trimmed dump line that starts with the prefix. If there is none, first()
     * throws and the test fails.
     */
    private fun line(dump: String, start: String) = dump.lines().map { it.trim() }.first { it.startsWith(start) }

    @Test
    fun reminderTitleMustBeFilledAndAtMost120Characters() {
        val saved = ArrayList<Any?>()
        // Only the save Action records anything. Its invoke adds the saved value to the list.
        val form = compose { c ->
            ReminderFormKt.ReminderForm(null, emptyList<Any>(), false, null, Supplier { }, Supplier { }, object : Action { override fun invoke(value: Any?): Any? = saved.add(value) }, Modifier.INSTANCE, c, 0)
        }
        // With an empty title the Save button starts disabled.
        assertTrue(line(form.dump(), "Button").contains("enabled=false"))
        form.type("Title", "x".repeat(121))
        val tooLong = form.dump()
        assertTrue(tooLong, line(tooLong, "Button").contains("enabled=false"))
        // 121 characters marks the field as an error and shows the counter 121/120.
        assertTrue(tooLong, tooLong.contains("TextField(error)") && tooLong.contains("121/120"))
        form.type("Title", "y".repeat(120))
        val ok = form.dump()
        // Exactly 120 characters is accepted, so the limit includes 120.
        assertFalse(ok, line(ok, "Button").contains("enabled=false"))
        assertFalse(ok, ok.contains("TextField(error)"))
        assertTrue(form.click("Save"))
        // One click on Save produces exactly one saved value.
        assertTrue(saved.size == 1)
    }

    @Test
    fun plateIsMaskedWhileCensorshipIsOnUntilShown() {
        val settings = SettingsRepository(context)
        // Masking is switched on before the card is composed.
        settings.plateCensorshipState.value = true
        val motorcycle = UserMotorcycle(id = 7, licensePlate = "B 1234 XYZ", taxDue = "2027-08-15")
        val nothing = object : Action { override fun invoke(value: Any?): Any? = null }
        val card = compose { c -> MotorcycleCards.card(motorcycle, settings, nothing, nothing, c, 0) }
        val masked = card.dump()
        // The masked card shows star runs matching the lengths of the number (4) and the suffix
        // (3) of "B 1234 XYZ", plus the button that reveals them.
        assertTrue(masked, masked.contains("Text \"****\"") && masked.contains("Text \"***\"") && masked.contains("Text \"Lihat\""))
        assertFalse(masked, masked.contains("1234"))
        assertTrue(card.click("Lihat"))
        val shown = card.dump()
        assertTrue(shown, shown.contains("Text \"B\"") && shown.contains("Text \"1234\"") && shown.contains("Text \"XYZ\"") && shown.contains("Text \"Sembunyikan\""))
        // The second button hides the plate again, so the digits are gone from the next dump.
        assertTrue(card.click("Sembunyikan"))
        assertFalse(card.dump().contains("1234"))
        settings.plateCensorshipState.value = false
        // The setting changes outside the composition, so the card is recomposed before the next
        // dump.
        card.recomposeIfNeeded()
        assertTrue(card.dump().contains("Text \"1234\""))
    }

    /**
     * Builds a ticket detail dump for the given status. The support reply is listed before the
     * user's message.
     */
    private fun ticketDetail(status: String): String {
        val ticket = Ticket(id = 1, subject = "Brake noise", body = "It squeaks.", status = status, createdAt = "2025-01-02T10:00:00Z")
        val messages = listOf(
            TicketMessage(id = 2, body = "Please send a photo.", from = "support", isRead = false, createdAt = "2025-01-02T11:00:00Z"),
            TicketMessage(id = 1, body = "It squeaks.", from = "user", createdAt = "2025-01-02T10:00:00Z"),
        )
        val state = TicketListUiState(ticket = ticket, messages = messages, canLoadMore = false)
        val none = Supplier { }
        // The fifth argument is true only for the "closed" status.
        val screen = TicketDetailScreen(ticket, none, state, none, status == "closed", object : Action { override fun invoke(value: Any?): Any? = null }, none, none, none, none, none)
        return compose { c -> screen.invoke(FixedPadding(0f, 0f, 0f, 0f), c, 0) }.dump()
    }

    @Test
    fun closedTicketShowsItsStatusInsteadOfTheReplyInput() {
        val open = ticketDetail("open")
        assertTrue(open, open.contains("ReplyInput") && open.contains("TopBar \"Brake noise\""))
        // In the dump the support reply sits above the user's message.
        assertTrue(open, open.indexOf("Please send a photo.") < open.indexOf("It squeaks."))
        val closed = ticketDetail("closed")
        assertFalse(closed, closed.contains("ReplyInput"))
        // A closed ticket shows this text where the reply input would be.
        assertTrue(closed, closed.contains("Text \"This ticket is closed.\""))
    }
}
