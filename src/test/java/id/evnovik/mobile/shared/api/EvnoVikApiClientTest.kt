/*
 * These tests check the API client against Ktor's MockEngine. Each test builds a client whose
 * engine first records every request into `requests` and then answers through a handler written
 * for that test. The assertions then compare what was sent (headers, paths, queries, bodies) and
 * what came back against retry, error, encoding and upload rules. Tokens sit in MemoryStorage, so
 * a test can check what a refresh saved or cleared. A test that makes a second client on the
 * shared list clears the list first.
 */
package id.evnovik.mobile.shared.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class EvnoVikApiClientTest {


    /**
     * Holds every request sent by every client made in one test, in send order. JUnit 4 builds a
     * new instance per test method, so the list starts empty for each test.
     */
    private val requests = mutableListOf<HttpRequestData>()

    /**
     * With no storage the client runs without session storage. The handler decides each reply from
     * the recorded request.
     */
    private fun client(
        storage: ApiSessionStorage? = null,
        handler: suspend MockRequestHandleScope.(HttpRequestData) -> HttpResponseData,
    ) = EvnoVikApiClient(
        httpClient = HttpClient(MockEngine { request -> requests += request; handler(request) }) {
            // Typed request bodies are written with apiJson's settings. The body tests below
            // compare them as exact strings.
            install(ContentNegotiation) { json(apiJson) }
        },
        baseUrl = "http://api.test/",
        sessionStorage = storage,
    )

    /**
     * Marks the reply as JSON so the client can decode it into its types. The status defaults to
     * 200.
     */
    private fun MockRequestHandleScope.json(text: String, status: HttpStatusCode = HttpStatusCode.OK) =
        respond(text, status, headersOf(HttpHeaders.ContentType, "application/json"))

    /**
     * A user with id 7. It is only returned when the request carries the refreshed token.
     */
    private val me = """{"data":{"id":7,"name":"Rider"}}"""
    /**
     * The refresh reply. Saving it must leave storage holding the pair "new" and "r2".
     */
    private val refreshed = """{"token":"new","refresh_token":"r2"}"""

    /**
     * Returns the raw Authorization header, or null when the request has none.
     */
    private fun bearer(request: HttpRequestData) = request.headers[HttpHeaders.Authorization]

    @Test
    fun a401RefreshesOnceAndRetriesThenASecond401IsThrown() = runBlocking {
        val storage = MemoryStorage(ApiSessionTokens("old", "r1"))
        // The refresh endpoint always succeeds and only the new token gets the user; everything
        // else is a 401. A success therefore proves that a refresh happened and the call was
        // retried.
        val api = client(storage) { request ->
            when {
                request.url.encodedPath == "/api/auth/token/refresh" -> json(refreshed)
                bearer(request) == "Bearer new" -> json(me)
                else -> json("{}", HttpStatusCode.Unauthorized)
            }
        }
        assertEquals(7, api.getCurrentUser("old")?.data?.id)
        assertEquals(ApiSessionTokens("new", "r2"), storage.tokens)
        // The expected order is: the first call with the old token, the refresh (sent with no
        // Authorization header), then the retry with the new token.
        assertEquals(listOf("Bearer old", null, "Bearer new"), requests.map(::bearer))

        // Here the refresh succeeds but every other call is still refused. This shows whether the
        // client would loop.
        val stubborn = client(MemoryStorage(ApiSessionTokens("old", "r1"))) { request ->
            if (request.url.encodedPath == "/api/auth/token/refresh") json(refreshed)
            else json("""{"message":"no"}""", HttpStatusCode.Unauthorized)
        }
        requests.clear()
        try {
            stubborn.getCurrentUser("old")
            fail()
        } catch (e: EvnoVikApiException) {
            assertEquals(401, e.statusCode)
            // Three requests are the original call, one refresh and one retry. The second 401 is
            // thrown rather than starting another refresh.
            assertEquals(3, requests.size)
        }
    }

    @Test
    fun concurrent401sSpendOneRefreshToken() = runBlocking {
        val storage = MemoryStorage(ApiSessionTokens("old", "r1"))
        val api = client(storage) { request ->
            when {
                request.url.encodedPath == "/api/auth/token/refresh" -> json(refreshed)
                bearer(request) == "Bearer new" -> json(me)
                else -> json("{}", HttpStatusCode.Unauthorized)
            }
        }
        // All three calls start with the old token. Since only one refresh request is allowed, the
        // later 401s must reuse the tokens that the first refresh stored.
        val users = (1..3).map { async { api.getCurrentUser("old") } }.awaitAll()
        assertTrue(users.all { it?.data?.id == 7 })
        assertEquals(1, requests.count { it.url.encodedPath == "/api/auth/token/refresh" })
    }

    @Test
    fun onlyA401FromTheRefreshEndpointClearsTheStoredTokens() = runBlocking {
        // Each pair gives the refresh endpoint's status and whether the tokens should survive: 401
        // clears them, 500 keeps them.
        for ((status, kept) in listOf(HttpStatusCode.Unauthorized to false, HttpStatusCode.InternalServerError to true)) {
            val storage = MemoryStorage(ApiSessionTokens("old", "r1"))
            val api = client(storage) { request ->
                if (request.url.encodedPath == "/api/auth/token/refresh") json("{}", status)
                else json("{}", HttpStatusCode.Unauthorized)
            }
            try {
                api.getCurrentUser("old")
                fail()
            } catch (e: EvnoVikApiException) {
                // The exception thrown is the refresh call's failure, not the 401 from the
                // original request.
                assertEquals(status.value, e.statusCode)
                assertEquals("/api/auth/token/refresh", e.path)
            }
            assertEquals(kept, storage.tokens != null)
        }
    }

    @Test
    fun blankBodiesGiveNullAndErrorsCarryStatusPathAndBody() = runBlocking {
        // An empty 204 body comes back as null instead of a decoding error.
        assertNull(client { respond("", HttpStatusCode.NoContent) }.getCurrentUser("t"))
        try {
            client { json("""{"message":"gone"}""", HttpStatusCode.NotFound) }.getTicket(5, "t")
            fail()
        } catch (e: EvnoVikApiException) {
            assertEquals(404, e.statusCode)
            // The path is the request path with the ticket id in it, without scheme or host.
            assertEquals("/api/profile/tickets/5", e.path)
            assertEquals("""{"message":"gone"}""", e.body)
        }
    }

    @Test
    fun nullQueryValuesAreLeftOutAndBasicCredentialsAreEncoded() = runBlocking {
        val api = client { json(refreshed) }
        api.listMotorcycles(search = "nmax", brandId = 2)
        // Only the two set parameters are sent, in snake_case and in this order. Every null
        // argument is left out of the query.
        assertEquals("search=nmax&brand_id=2", requests.single().url.encodedQuery)
        api.login("a", "b")
        // Login sends Basic credentials built from the two arguments instead of a bearer token.
        // bearer() only reads the header.
        assertEquals("Basic YTpi", bearer(requests.last()))
    }

    @Test
    fun updateBodiesSendTheirUnsetFieldsAsExplicitNull() = runBlocking {
        val api = client { respond("", HttpStatusCode.NoContent) }
        // Only custom.model is set. All other fields, top-level and nested, must still appear in
        // the body.
        api.updateProfileMotorcycle(1, ProfileMotorcycleUpdateRequest(custom = CustomMotorcycleUpdateRequest(model = "Sprint")), "t")
        api.updateReminder(2, ReminderUpdateRequest(title = "Oil"), "t")
        // Exact string comparison pins both field order and the explicit nulls. A body that
        // dropped unset fields would not match.
        assertEquals(
            listOf(
                """{"license_plate":null,"build_year":null,"note":null,"custom":{"model":"Sprint","category":null,"engine_cc":null}}""",
                """{"title":"Oil","frequency_months":null,"start_date":null,"user_motorcycle_id":null,"is_disabled":null}""",
            ),
            requests.map { String(it.body.toByteArray()) },
        )
    }

    @Test
    fun theAttachmentFileNameLosesCrLfAndQuotes() = runBlocking {
        val api = client { json("{}") }
        // The file name contains a double quote, a CR and an LF.
        api.addTicketMessage(1, TicketMessageRequest("hi", TicketMessageAttachmentUpload(byteArrayOf(1), "a\"b\r\nc.png", "image/png")), "t")
        val sent = String(requests.single().body.toByteArray())
        // Each of the three characters becomes one underscore: a"b CR LF c.png turns into
        // a_b__c.png.
        assertTrue(sent, sent.contains("filename=\"a_b__c.png\""))
    }

    @Test
    fun uploadImageRoundsUpToKilobytesAndRefusesAnIncompleteTarget() = runBlocking {
        // Uploading is two steps. The API returns an upload target, then the bytes go to that
        // target's host, which answers with an empty body.
        val api = client { request ->
            if (request.url.host == "bucket.test") json("")
            else json("""{"upload_url":"http://bucket.test/x","method":"PUT","headers":{"X-Key":"k"}}""")
        }
        // 1025 bytes is one byte over 1024, so the size is rounded up to 2 kilobytes. The content
        // type follows the .png name.
        api.uploadImage(ByteArray(1025), "a.png", "t")
        assertEquals("""{"content_type":"image/png","size":2}""", String(requests[0].body.toByteArray()))
        // The second request uses the method and extra headers taken from the target reply.
        assertEquals("PUT", requests[1].method.value)
        assertEquals("k", requests[1].headers["X-Key"])

        // Each reply lacks exactly one of the two required fields, paired with the error text that
        // should mention it.
        for ((reply, message) in listOf(
            """{"method":"PUT"}""" to "did not return an upload URL",
            """{"upload_url":"http://bucket.test/x"}""" to "did not return an upload method",
        )) {
            requests.clear()
            try {
                client { json(reply) }.uploadImage(ByteArray(1), "a.png", "t")
                fail()
            } catch (e: IllegalStateException) {
                assertTrue(e.message!!.contains(message))
                // Only the request for the target was sent. An incomplete target stops the upload
                // before any bytes go out.
                assertEquals(1, requests.size)
            }
        }
    }
}
