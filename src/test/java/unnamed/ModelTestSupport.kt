/*
 * A base for model tests. Each test instance starts a new local backend, a client on it with
 * in-memory storage, and an AuthSessionManager restored from a real login, so subclass fields can
 * use a signed-in session from the start. After each test it clears tracked view models, closes
 * the client and stops the server. It also provides a polling wait and staff helpers that call the
 * server with their own client, without the session's tokens.
 */
package unnamed

import androidx.lifecycle.ViewModel
import id.evnovik.mobile.shared.api.MemoryStorage
import id.evnovik.mobile.shared.api.ApiSessionStorage
import id.evnovik.mobile.shared.api.ApiSessionTokens
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import id.evnovik.mobile.shared.api.sessionTokens
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** A backend replacement, a real client and a session signed in as rider@example.test. */
abstract class ModelTestSupport {

    /**
     * Fields start in declaration order, so the server is running before the client takes its URL.
     */
    val server = BackendServer().start()
    val storage = MemoryStorage()
    val api = EvnoVikApiClient(baseUrl = server.baseUrl, sessionStorage = storage)
    val context = RuntimeEnvironment.getApplication().also { AppContextHolder.appContext = it }
    val preferences = AppPreferences(context)
    val session = AuthSessionManager(api, storage, preferences)
    private val viewModels = ArrayList<ViewModel>()

    /**
     * Runs after all the fields above. The login tokens are stored before restoreSession, which
     * reads them from this storage.
     */
    init {
        runBlocking {
            storage.tokens = api.login("rider@example.test", "secret")!!.sessionTokens()
            session.restoreSession()
        }
    }

    /**
     * Registers a view model to be cleared after the test, and returns it for chaining.
     */
    fun <T : ViewModel> track(vm: T) = vm.also { viewModels += it }

    @After
    fun stopServer() {
        // View models are cleared first, which cancels their scopes while the client and server
        // are still up.
        viewModels.forEach { it.clear() }
        api.close()
        server.stop()
    }

    /** Waits until the condition holds (view models work on their own scope). */
    suspend fun await(what: String = "condition", condition: () -> Boolean) {
        // Checks every 20 ms. If the condition is still false after 10 seconds, withTimeout throws
        // and the test fails.
        withTimeout(10_000) { while (!condition()) delay(20) }
    }

    /**
     * Each call opens a new OkHttp client and closes it with use, then parses the reply as a JSON
     * object.
     */
    suspend fun staffPost(path: String, body: String): JsonObject = HttpClient(OkHttp).use {
        Json.parseToJsonElement(it.post(server.baseUrl + path) { contentType(ContentType.Application.Json); setBody(body) }.bodyAsText()).jsonObject
    }

    suspend fun staffGet(path: String): JsonObject = HttpClient(OkHttp).use {
        Json.parseToJsonElement(it.get(server.baseUrl + path).bodyAsText()).jsonObject
    }

    suspend fun raiseNotification(title: String) =
        staffPost("/staff/notifications", """{"email":"rider@example.test","title":"$title","body":"b"}""")
}
