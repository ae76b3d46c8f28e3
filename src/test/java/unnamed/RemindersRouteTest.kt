/*
 * Runs MainActivity under Robolectric against a local backend and Pusher server, whose addresses
 * are passed through system properties. A login is saved into TokenStore and a motorcycle is added
 * before the activity is built. The test then walks the reminders screen step by step, clicking
 * labels and typing into fields in the composition, and settles the screen before each step
 * because the app works on its own threads. Finally it checks both the list on screen and the
 * server's stored reminder.
 */
package unnamed

import android.os.Looper
import id.evnovik.mobile.shared.api.ApiSessionTokens
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import id.evnovik.mobile.shared.api.ProfileMotorcycleRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.pusher.PusherServer

/** The reminders route from MainActivity: a reminder added through the screen's form, linked to a motorcycle, is listed; edited to no motorcycle, it is unlinked. */
@RunWith(RobolectricTestRunner::class)
class RemindersRouteTest {
    @Test
    fun reminderAddedThroughTheFormIsListedWithItsMotorcycle() {
        val server = BackendServer().start()
        val pusher = PusherServer(server.appKey, server.appSecret).start()
        // These properties are set before the activity is built.
        System.setProperty("evnovik.apiBaseUrl", server.baseUrl)
        System.setProperty("evnovik.realtimeHost", "127.0.0.1")
        System.setProperty("evnovik.realtimePort", pusher.port.toString())
        System.setProperty("evnovik.realtimeAppKey", server.appKey)
        try {
            val api = EvnoVikApiClient(baseUrl = server.baseUrl)
            val pair = runBlocking { api.login("rider@example.test", "secret")!! }
            val bike = runBlocking {
                // The tokens are saved before the activity starts, and the motorcycle exists on
                // the server beforehand.
                TokenStore(RuntimeEnvironment.getApplication()).saveTokens(ApiSessionTokens(pair.token, pair.refreshToken))
                api.addProfileMotorcycle(ProfileMotorcycleRequest(motorcycleId = 5, licensePlate = "B 9"), pair.token)!!.data!!
            }
            // The name is built with the same FormSupport helper as the form's motorcycle choices,
            // so the click labels below match.
            val name = FormSupport.motorcycleName(bike)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val screen = controller.get().composition
            // A "type " step types into the Title field, and a "click " step clicks the element
            // whose label is the rest of the step.
            for (step in listOf("click Reminders", "click Add reminder", "type Oil change", "click Motorcycle: Choose a motorcycle", "click $name · B 9", "click Save")) {
                settle(screen)
                val done = if (step.startsWith("type ")) screen.type("Title", step.removePrefix("type ")) else screen.click(step.removePrefix("click "))
                // On failure, the message includes the step and the whole dump.
                assertTrue("$step on\n${screen.dump()}", done)
            }
            settle(screen)
            val dump = screen.dump()
            // The form never set a frequency, yet the listed reminder shows three months.
            assertTrue(dump, dump.contains("Text \"Oil change\"") && dump.contains("Text \"$name\"") && dump.contains("Every 3 months"))
            // Opens the reminder's menu, edits it, and picks the empty motorcycle choice before
            // saving.
            for (step in listOf("More", "Edit", "Motorcycle: $name · B 9", "Choose a motorcycle", "Save")) {
                settle(screen)
                assertTrue("click $step on\n${screen.dump()}", screen.click(step))
            }
            settle(screen)
            // The server's only reminder must have no motorcycle.
            assertNull(runBlocking { api.listReminders(pair.token)!!.data.single().userMotorcycleId })
            assertFalse(screen.dump(), screen.dump().contains("Text \"$name\""))
            // The activity's lifecycle is ended before the finally block stops the servers.
            controller.pause().stop().destroy()
        } finally {
            pusher.stop()
            server.stop()
        }
    }

    /** Runs the main looper until the screen stays the same for a while (the app works on its own threads). */
    private fun settle(screen: Composition) {
        var last = ""
        var quiet = 0
        var rounds = 0
        while (quiet < 10 && rounds++ < 400) {
            // Runs every task waiting on the main looper before taking the next dump.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
            val now = screen.dump()
            quiet = if (now == last) quiet + 1 else 0
            last = now
        }
    }
}
