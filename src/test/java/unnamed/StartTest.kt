/*
 * StartSupport points the app at a shared backend and realtime server by setting system properties
 * in its init, before a test starts MainActivity. It then offers helpers that start the activity,
 * idle the main looper until the composition's dump stops changing, click or wait for text, read
 * the tokens the app stored and count realtime subscribers. StartTest drives the whole app through
 * these: Google sign-in and logout, the home screen's yearly costs, plate hiding across a restart,
 * catalog brand and search filtering, and account deletion. StartBlankClientIdTest starts the app
 * with the client id property cleared.
 */
package unnamed

import android.os.Looper
import id.evnovik.mobile.shared.api.ApiSessionTokens
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceRequest
import id.evnovik.mobile.shared.api.ProfileMotorcycleRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.pusher.PusherServer

/** Starts MainActivity against a backend (its URL set before the app's classes read it) and drives its screen. */
abstract class StartSupport(clientId: String?) {
    companion object {
        /**
         * Lazy in a companion object: the first StartSupport init starts the server, and every
         * later test class in the same JVM shares it.
         */
        val server: BackendServer by lazy { BackendServer().start() }
        /**
         * Built with the backend's app key and secret; the app receives the same key through
         * realtimeAppKey.
         */
        val pusher: PusherServer by lazy { PusherServer(server.appKey, server.appSecret).start() }
    }

    init {
        System.setProperty("evnovik.apiBaseUrl", server.baseUrl)
        System.setProperty("evnovik.realtimeHost", "127.0.0.1")
        System.setProperty("evnovik.realtimePort", pusher.port.toString())
        System.setProperty("evnovik.realtimeAppKey", server.appKey)
        // Clearing the property when null keeps a client id set earlier in the same JVM from
        // applying here.
        if (clientId != null) System.setProperty("evnovik.googleWebClientId", clientId) else System.clearProperty("evnovik.googleWebClientId")
    }

    val api by lazy { EvnoVikApiClient(baseUrl = server.baseUrl) }
    val context get() = RuntimeEnvironment.getApplication()

    fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(it.get()) }

    /** Idles the main looper until the screen has not changed for 0.5 s. */
    fun settle(activity: MainActivity) {
        var last = ""
        var quiet = 0
        var rounds = 0
        // quiet counts consecutive rounds with an unchanged dump, so 20 quiet rounds of 25 ms make
        // the 0.5 s. After at most 800 rounds, about 20 s of sleeping, it returns anyway.
        while (quiet < 20 && rounds++ < 800) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
            val screen = activity.composition.dump()
            quiet = if (screen == last) quiet + 1 else 0
            last = screen
        }
    }

    /** Settles until the screen shows text (a sign-in may pause longer than a settle waits). */
    fun waitFor(activity: MainActivity, text: String): String {
        // Runs up to 20 settles. The dump is returned either way, so callers must assert on it
        // themselves.
        repeat(20) {
            settle(activity)
            if (activity.composition.dump().contains(text)) return activity.composition.dump()
        }
        return activity.composition.dump()
    }

    fun click(activity: MainActivity, text: String) {
        // The failure message carries the whole dump to show what was on screen.
        assertTrue("no \"$text\" in\n" + activity.composition.dump(), activity.composition.click(text))
        settle(activity)
    }

    /**
     * Reads through TokenStore as the app does; the result is null when nothing is stored.
     */
    fun storedTokens() = runBlocking { TokenStore(context).readTokens() }

    /** Waits up to 5 s for the realtime channel to have that many subscribers. */
    fun awaitSubscribers(channel: String, count: Int): Int {
        // 100 tries 50 ms apart make the 5 s. On timeout the real count is returned, so the
        // assertion shows it.
        repeat(100) { if (pusher.subscribers(channel) == count) return count; Thread.sleep(50) }
        return pusher.subscribers(channel)
    }

    /** Logs in with the password and stores the session as the app keeps it. */
    fun storeSession(email: String, password: String): String = runBlocking {
        val pair = api.login(email, password)!!
        // The tokens are saved before start, so the app opens already signed in.
        TokenStore(context).saveTokens(ApiSessionTokens(pair.token, pair.refreshToken))
        pair.token!!
    }
}

@RunWith(RobolectricTestRunner::class)
class StartTest : StartSupport("test-web-client") {
    @Test
    fun googleSignInReachesHomeAndLogOutReturnsToTheWelcomeCard() {
        // These fields decide which account the Google sign-in yields; the greeting checks the
        // name.
        CredentialClient.sub = "google-test-1"
        CredentialClient.email = "google.rider@example.test"
        CredentialClient.name = "Google Rider"
        val activity = start().get()
        assertTrue(activity.composition.dump().contains("Sign in with Google"))
        click(activity, "Sign in with Google")
        assertTrue(waitFor(activity, "Hi, Google Rider").contains("Hi, Google Rider"))
        assertNotNull(storedTokens())
        // The app must subscribe to the user's private channel once signed in and leave it on
        // logout.
        val channel = "private-App.Models.User." + runBlocking { api.getCurrentUser(storedTokens()!!.accessToken)!!.data!!.id }
        assertEquals(1, awaitSubscribers(channel, 1))

        click(activity, "Log out")
        assertTrue(waitFor(activity, "Sign in with Google").contains("Sign in with Google"))
        assertNull(storedTokens())
        assertEquals(0, awaitSubscribers(channel, 0))
    }

    @Test
    fun storedSessionGreetsTheRiderWithTheYearsCosts() {
        val token = storeSession("rider@example.test", "secret")
        // Uses the current year because the home screen shows this year's costs. The two services
        // total 150000 + 250000 = 400000, shown as Rp 400.000.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        runBlocking {
            val motorcycle = api.addProfileMotorcycle(ProfileMotorcycleRequest(motorcycleId = 5, licensePlate = "B 1234 XYZ"), token)!!.data!!
            api.addMotorcycleMaintenance(motorcycle.id!!, MotorcycleMaintenanceRequest("$year-03-10", 12000, 150000), token)
            api.addMotorcycleMaintenance(motorcycle.id!!, MotorcycleMaintenanceRequest("$year-05-02", 13000, 250000), token)
        }
        val screen = waitFor(start().get(), "Rp 400.000")
        assertTrue(screen, screen.contains("Hi, Test Rider"))
        assertTrue(screen, screen.contains("Monthly costs $year"))
        assertTrue(screen, screen.contains("Rp 400.000"))
    }

    @Test
    fun plateCensorshipPersistsAcrossARestart() {
        val token = storeSession("rider@example.test", "secret")
        runBlocking { api.addProfileMotorcycle(ProfileMotorcycleRequest(motorcycleId = 1, licensePlate = "D 4321 ABC"), token) }
        val controller = start()
        val activity = controller.get()
        click(activity, "Garage")
        // Plates are hidden by default, so the garage must not show the plate digits.
        assertFalse(waitFor(activity, "Vario").contains("4321"))
        activity.onBackPressed()
        settle(activity)
        click(activity, "Settings")
        assertTrue(activity.composition.dump().contains("Switch label=\"Hide license plates\" value=\"true\""))
        click(activity, "Hide license plates")
        assertTrue(activity.composition.dump().contains("Switch label=\"Hide license plates\" value=\"false\""))
        // The activity is destroyed and a new one started, so the switched setting must come from
        // storage.
        controller.pause().stop().destroy()

        val again = start().get()
        click(again, "Settings")
        assertTrue(again.composition.dump().contains("Switch label=\"Hide license plates\" value=\"false\""))
        again.onBackPressed()
        settle(again)
        click(again, "Garage")
        // Now a Text node whose whole text is 4321 must appear.
        assertTrue(waitFor(again, "Vario").contains("Text \"4321\""))
    }

    @Test
    fun catalogShowsTheChosenBrandsMotorcyclesWhoseTitleHoldsTheSearchText() {
        storeSession("rider@example.test", "secret")
        val activity = start().get()
        click(activity, "Catalog")
        click(activity, "Yamaha")
        // Re-read on each call: the trimmed dump lines that are Text nodes starting with one of
        // four brand names.
        val titles = { activity.composition.dump().lines().map { it.trim() }.filter { it.matches(Regex("Text \"(Honda|Yamaha|Suzuki|Kawasaki) .*\"")) } }
        assertEquals(4, titles().size)
        // Search ignores case, so nMaX leaves only Yamaha NMAX 155 of the four.
        assertTrue(activity.composition.type("Search", "nMaX"))
        settle(activity)
        assertEquals(listOf("Text \"Yamaha NMAX 155\""), titles())
        // Switching to All keeps the search text, so there is still one title.
        click(activity, "All")
        waitFor(activity, "Yamaha NMAX 155")
        assertEquals(listOf("Text \"Yamaha NMAX 155\""), titles())
        // A search of a single space counts as none, so all 11 come back.
        assertTrue(activity.composition.type("Search", " "))
        settle(activity)
        assertEquals(11, titles().size)
    }

    @Test
    fun deleteAccountEndsTheSessionAndTheBackendForgetsTheUser() {
        CredentialClient.sub = "google-delete-me"
        CredentialClient.email = "delete.me@example.test"
        CredentialClient.name = "Delete Me"
        val activity = start().get()
        click(activity, "Sign in with Google")
        waitFor(activity, "Hi, Delete Me")
        val token = storedTokens()!!.accessToken
        click(activity, "Profile")
        assertTrue(activity.composition.dump().contains("delete.me@example.test"))
        click(activity, "Delete account")
        assertTrue(waitFor(activity, "Sign in with Google").contains("Sign in with Google"))
        assertNull(storedTokens())
        // The old token must fetch no user; a throw folds into null through runCatching.
        assertNull(runCatching { runBlocking { api.getCurrentUser(token) } }.getOrNull()?.data)
    }
}

/** Its own class (its own JVM): the client id is read once. */
@RunWith(RobolectricTestRunner::class)
class StartBlankClientIdTest : StartSupport(null) {
    @Test
    fun blankClientIdLeavesItSignedOutWithTheMessage() {
        val activity = start().get()
        click(activity, "Sign in with Google")
        val screen = waitFor(activity, "not configured")
        assertTrue(screen, screen.contains("Google Sign-In is not configured yet"))
        assertTrue(screen, screen.contains("Sign in with Google"))
        assertNull(storedTokens())
    }
}
