/*
 * Runs AuthSessionManager against a backend server started per test, with in-memory token storage
 * and preferences on the Robolectric application. Restoring must follow what storage holds:
 * nothing, valid tokens or a rejected token. Google sign-in must refuse a blank client id and
 * otherwise store tokens. unregisterPushToken must sign out fully, clearing the tokens, the stored
 * push token, the backend's device record and every registered holder.
 */
package unnamed

import id.evnovik.mobile.shared.api.MemoryStorage
import android.app.Activity
import id.evnovik.mobile.shared.api.ApiSessionStorage
import id.evnovik.mobile.shared.api.ApiSessionTokens
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import id.evnovik.mobile.shared.api.sessionTokens
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** The session rules, through AuthSessionManager against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop
     * closes again.
     */
    private val server = BackendServer().start()
    private val storage = MemoryStorage()
    private val api = EvnoVikApiClient(baseUrl = server.baseUrl, sessionStorage = storage)
    /**
     * Property initializers run in order, so the context holder is set before the preferences and
     * manager below are built.
     */
    private val context = RuntimeEnvironment.getApplication().also { AppContextHolder.appContext = it }
    private val preferences = AppPreferences(context)
    private val manager = AuthSessionManager(api, storage, preferences)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() {
        api.close()
        server.stop()
    }

    private suspend fun deviceCount(): Int {
        // A separate plain client, closed by use, asks the staff endpoint for the rider's devices.
        // The result is the length of the data array.
        val body = HttpClient(OkHttp).use { it.get(server.baseUrl + "/staff/devices?email=rider@example.test").bodyAsText() }
        return Json.parseToJsonElement(body).jsonObject["data"]!!.jsonArray.size
    }

    private suspend fun riderTokens() = api.login("rider@example.test", "secret")!!.sessionTokens()

    @Test
    fun restoreFollowsTheStoredTokens() = runBlocking {
        manager.restoreSession()
        assertEquals(SessionState.SignedOut(null), manager.sessionState.value)

        storage.tokens = riderTokens()
        manager.restoreSession()
        val signedIn = manager.sessionState.value as SessionState.SignedIn
        assertEquals("rider@example.test", signedIn.profile?.data?.email)

        // A token the backend refuses must clear storage and emit one Error event within 5 s,
        // whose message matches the signed-out state's.
        storage.tokens = ApiSessionTokens("rejected-token", null)
        manager.restoreSession()
        assertNull(storage.tokens)
        val event = withTimeout(5_000) { manager.events.first() } as SessionEvent.Error
        val signedOut = manager.sessionState.value as SessionState.SignedOut
        assertTrue(!signedOut.errorMessage.isNullOrBlank())
        assertEquals(signedOut.errorMessage, event.message)
    }

    @Test
    fun googleSignIn() = runBlocking {
        manager.restoreSession()
        // A blank client id fails with the setup message and leaves the state and storage
        // untouched.
        val blank = manager.signInWithGoogle(activity, " ")
        assertEquals("Google Sign-In is not configured yet: set googleWebClientId in gradle.properties.", blank.exceptionOrNull()?.message)
        assertEquals(SessionState.SignedOut(null), manager.sessionState.value)
        assertNull(storage.tokens)

        val result = manager.signInWithGoogle(activity, "web-client-id.apps.googleusercontent.com")
        assertEquals("google.rider@example.test", result.getOrThrow()?.data?.email)
        assertEquals("Google Rider", (manager.sessionState.value as SessionState.SignedIn).profile?.data?.name)
        // readAccessToken gives the token just stored.
        assertEquals(storage.tokens?.accessToken, manager.readAccessToken())
        assertTrue(storage.tokens != null)
    }

    @Test
    fun signOutClearsTokensDeviceAndHolders() = runBlocking {
        val tokens = riderTokens()
        storage.tokens = tokens
        // The device is registered at the backend and its token saved under fcm_token, so sign-out
        // has both to remove.
        api.registerDevice("device-token-1", "android", tokens.accessToken)
        preferences.sharedPreferences.edit().putString("fcm_token", "device-token-1").commit()
        assertEquals(1, deviceCount())
        var resets = 0
        // Counts reset calls; sign-out must call the registered holder exactly once.
        manager.registerLogoutCallback(object : MaintenanceStateHolder {
            override fun reset() { resets++ }
        })

        manager.unregisterPushToken(activity)

        assertNull(storage.tokens)
        assertNull(preferences.sharedPreferences.getString("fcm_token", null))
        assertEquals(1, resets)
        assertEquals(SessionState.SignedOut(null), manager.sessionState.value)
        assertEquals(0, deviceCount())
    }
}
