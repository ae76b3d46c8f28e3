/*
 * Drives every job of EvnoVikApiClient end to end against a BackendServer that each test instance
 * starts on its own base URL. The client keeps its session in a MemoryStorage, which the sign-in
 * helper fills so that the client's refresh-and-retry path has tokens to read. A second plain HTTP
 * client, with redirects off, acts as the support and scheduler side through the server's staff
 * routes. It also reads stored files back and inspects redirects. Expected failures go through
 * assertStatus, and each test builds its own data from a freshly signed-in rider.
 */
package id.evnovik.mobile.shared.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsBytes
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import stubs.backend.BackendServer
import java.time.LocalDate
import java.util.Base64

/** One test per API job, through EvnoVikApiClient against the in-memory backend stand-in. */
class BackendJobsTest {


    /**
     * JUnit 4 builds a new instance for each test method, so every test gets a fresh server, empty
     * storage and new clients.
     */
    private val server = BackendServer().start()
    private val storage = MemoryStorage()
    private val api = EvnoVikApiClient(baseUrl = server.baseUrl, sessionStorage = storage)
    /**
     * Redirects stay off so the Google authorization test can read the Location header of the
     * first response instead of landing on its target.
     */
    private val raw = HttpClient(OkHttp) { followRedirects = false }

    /**
     * Runs after every test, passed or failed, so the per-instance server and both clients are
     * always released.
     */
    @After
    fun stop() {
        api.close()
        raw.close()
        server.stop()
    }

    /**
     * Saves the login's session tokens into storage before returning the access token, because the
     * client's refresh path reads them from there.
     */
    private suspend fun signIn(): String =
        api.login("rider@example.test", "secret")!!.also { storage.saveTokens(it.sessionTokens()) }.token

    /**
     * fail throws an AssertionError, which is not an EvnoVikApiException. A call that unexpectedly
     * succeeds therefore escapes the catch and fails the test, and a thrown API error passes only
     * when its statusCode equals status.
     */
    private suspend fun assertStatus(status: Int, block: suspend () -> Unit) {
        try {
            block()
            fail("expected HTTP $status")
        } catch (e: EvnoVikApiException) {
            assertEquals(status, e.statusCode)
        }
    }

    /** Calls a staff route of the stand-in with a JSON body. */
    private suspend fun staff(path: String, json: String = "{}"): String {
        val response = raw.post(server.baseUrl + path) {
            contentType(ContentType.Application.Json)
            setBody(json)
        }
        // The response body is the assertion message, so a rejected staff call shows the server's
        // reply.
        assertTrue(response.bodyAsText(), response.status.isSuccess())
        return response.bodyAsText()
    }

    private suspend fun staffGet(path: String) = raw.get(server.baseUrl + path).bodyAsText()

    private suspend fun bytesAt(url: String) = raw.get(url).bodyAsBytes()

    /**
     * Adds catalog motorcycle 5 with a plate and returns the new profile motorcycle's id, which
     * later calls use as the bike id.
     */
    private suspend fun addBike(token: String) =
        api.addProfileMotorcycle(ProfileMotorcycleRequest(motorcycleId = 5, licensePlate = "B 1234 XY"), token)!!.data!!.id!!

    @Test
    fun signInRefreshAndBlacklist() = runBlocking {
        val first = api.login("rider@example.test", "secret")!!
        assertEquals("Test Rider", api.getCurrentUser(first.token)!!.data!!.name)
        // Refreshing rotates the refresh token, so the first one is rejected with 401 afterwards.
        val second = api.refreshToken(first.refreshToken)!!
        assertNotEquals(first.refreshToken, second.refreshToken)
        assertStatus(401) { api.refreshToken(first.refreshToken) }
        assertStatus(401) { api.login("rider@example.test", "wrong") }
        // A blacklisted token gets 401; the client then refreshes from storage and retries.
        api.blacklistToken(second.token, second.token)
        // Storage must hold the second pair before the call, since the retry refreshes from what
        // storage holds.
        storage.saveTokens(second.sessionTokens())
        assertEquals("Test Rider", api.getCurrentUser(second.token)!!.data!!.name)
        // The retry wrote a new pair back, so storage's access token no longer matches the
        // blacklisted one.
        assertNotEquals(second.token, storage.tokens!!.accessToken)
    }

    @Test
    fun otpAndGoogleSignIn() = runBlocking {
        api.requestOtp("rider@example.test", "register")
        // A malformed code is rejected with 422 before the real code is fetched.
        assertStatus(422) { api.verifyOtp("rider@example.test", "register", "000000x") }
        // Takes the text after the first :" up to the next quote. This relies on the issued code
        // being the first quoted value in that JSON.
        val code = staffGet("/staff/otp?email=rider@example.test&context=register").substringAfter(":\"").substringBefore('"')
        api.verifyOtp("rider@example.test", "register", code)

        // Builds an unsigned token in the three-part dot form: padless URL-safe Base64 of a header
        // and a payload, then a literal signature part. The test expects the payload's sub to come
        // back as the Google id.
        val encode = { json: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray()) }
        val idToken = encode("""{"alg":"none"}""") + "." + encode("""{"sub":"g-42","email":"new@example.test","name":"New Rider"}""") + ".sig"
        val google = api.loginWithGoogleIdToken(idToken)!!
        assertEquals("g-42", google.googleId)
        assertEquals("google", api.getCurrentUser(google.token)!!.data!!.connectedAccounts.single().provider)
        // A string without dot-separated parts is refused with 401.
        assertStatus(401) { api.loginWithGoogleIdToken("not-a-jwt") }

        // The authorization URL answers with a redirect whose query carries code and state, and
        // both are handed to completeGoogleAuthentication.
        val redirect = Url(raw.get(api.googleAuthorizationUrl()).headers[HttpHeaders.Location]!!)
        val callback = api.completeGoogleAuthentication(redirect.parameters["code"]!!, redirect.parameters["state"])!!
        assertEquals("google.rider@example.test", callback.email)
        // Sending the same code again without a state is rejected with 401.
        assertStatus(401) { api.completeGoogleAuthentication(redirect.parameters["code"]!!, null) }
    }

    @Test
    fun profileMotorcycles() = runBlocking {
        val token = signIn()
        val catalogBike = addBike(token)
        val custom = api.addProfileMotorcycle(
            ProfileMotorcycleRequest(custom = CustomMotorcycleRequest("Vespa", "Sprint", "Scooter", 150)), token,
        )!!.data!!
        assertTrue(custom.isCustom!!)
        val updated = api.updateProfileMotorcycle(
            custom.id!!,
            ProfileMotorcycleUpdateRequest(licensePlate = "D 1 AB", custom = CustomMotorcycleUpdateRequest(model = "Primavera")),
            token,
        )!!.data!!
        assertEquals("Primavera", updated.customMotorcycle?.model)
        assertEquals("D 1 AB", updated.licensePlate)
        // Profile motorcycles list in insertion order. The catalog bike has a model, and the
        // custom one has no catalog motorcycle, so it maps to null.
        assertEquals(listOf("NMAX 155", null), api.listProfileMotorcycles(token)!!.data.map { it.motorcycle?.model })
        api.removeProfileMotorcycle(catalogBike, token)
        assertEquals(listOf(custom.id), api.listProfileMotorcycles(token)!!.data.map { it.id })
        // Removing an already removed bike gives 404.
        assertStatus(404) { api.removeProfileMotorcycle(catalogBike, token) }
    }

    @Test
    fun maintenancesWithPagingAndDashboard() = runBlocking {
        val token = signIn()
        val bike = addBike(token)
        // The single-digit month keeps the zero-padded date valid for 1 to 5. The totals checked
        // below show that the month * 100 argument is what the dashboard sums as cost, giving 100
        // to 500.
        for (month in 1..5) {
            api.addMotorcycleMaintenance(bike, MotorcycleMaintenanceRequest("2024-0$month-10", month * 1000, month * 100, "Service $month"), token)
        }
        // Records come newest first, two per page: page 1 holds months 5 and 4, page 2 months 3
        // and 2, and page 3 month 1. That gives lastPage 3 and total 5.
        val page2 = api.listMotorcycleMaintenances(bike, token, perPage = 2, page = 2)!!
        assertEquals(3, page2.meta?.lastPage)
        assertEquals(5, page2.meta?.total)
        assertEquals(listOf("2024-03-10", "2024-02-10"), page2.data.map { it.date })
        // The month 3 record gets cost 1 while its diagnose text is kept, so the update is
        // partial.
        val changed = api.updateMotorcycleMaintenance(bike, page2.data[0].id!!, MotorcycleMaintenanceUpdateRequest(cost = 1), token)!!.data!!
        assertEquals(1 to "Service 3", changed.cost to changed.diagnose)
        // Removes the month 2 record, leaving four.
        api.removeMotorcycleMaintenance(bike, page2.data[1].id!!, token)
        assertEquals(4, api.listProfileMaintenances(token, motorcycleId = bike)!!.meta?.total)

        val months = api.getDashboardCostsByMonth(token, year = 2024)!!.data
        // After the edits the monthly totals are: month 1 100, month 2 0 since it was removed,
        // month 3 1, month 4 400, month 5 500, and month 6 0.
        assertEquals(listOf(100, 0, 1, 400, 500, 0), months.take(6).map { it.costTotal })
        val summary = api.getDashboardSummary(token)!!.data!!
        // One bike, four records, and a total cost of 100 + 1 + 400 + 500 = 1001.
        assertEquals(listOf(1, 4, 1001), listOf(summary.motorcycleCount, summary.maintenanceCount, summary.maintenanceCostTotal))
        assertEquals("2024-05-10", api.listRecentDashboardMaintenances(token, bike)!!.data.first().date)
    }

    @Test
    fun remindersAndTheirDueNotification() = runBlocking {
        val token = signIn()
        // The start is four months back with a 3-month frequency. The first due date, at three
        // months, is already past, so nextDueAt is expected at start plus six months, two months
        // ahead.
        val start = LocalDate.now().minusMonths(4)
        val oil = api.addReminder(ReminderRequest("Oil change", 3, start.toString()), token)!!.data!!
        assertEquals(start.plusMonths(6).toString(), oil.nextDueAt)
        val renamed = api.updateReminder(oil.id!!, ReminderUpdateRequest(title = "Oil"), token)!!.data!!
        assertEquals("Oil" to 3, renamed.title to renamed.frequencyMonths)
        api.addReminder(ReminderRequest("Tax", 12, LocalDate.now().toString()), token)
        // The staff route runs the due check. Exactly one of the two reminders raises a
        // notification, which becomes the rider's only one.
        assertEquals("""{"raised":1}""", staff("/staff/reminders/due"))
        assertEquals("reminder", api.listNotifications(token)!!.data.single().type)
        api.removeReminder(oil.id!!, token)
        assertEquals(listOf("Tax"), api.listReminders(token)!!.data.map { it.title })
    }

    @Test
    fun ticketsWithAnAttachment() = runBlocking {
        val token = signIn()
        val ticket = api.createTicket(TicketRequest("Brakes", "They squeak", "low"), token)!!.data!!.id!!
        // Raw bytes, negative ones included, check that the attachment is stored and served back
        // byte for byte.
        val bytes = byteArrayOf(-119, 80, 78, 71, 0, 13, 10, -1, 34, 45, 45)
        val sent = api.addTicketMessage(
            ticket, TicketMessageRequest("See photo", TicketMessageAttachmentUpload(bytes, "brake.png", "image/png")), token,
        )!!.data!!
        assertEquals(listOf("brake.png", "image/png"), listOf(sent.attachment?.name, sent.attachment?.mimeType))
        assertArrayEquals(bytes, bytesAt(sent.attachment!!.url!!))
        // A support reply makes the thread two messages long.
        staff("/staff/tickets/$ticket/reply", """{"body":"Please come by"}""")

        // With one message per page, the newest is the support reply, and meta still counts both
        // messages.
        val newest = api.listTicketMessages(ticket, token, perPage = 1, page = 1)!!
        assertEquals("support" to 2, newest.data.single().from to newest.meta?.total)
        // Each marking call is checked only on what the server returns: one message marked for the
        // thread, one for the id list, and isRead true for the single message.
        assertEquals(1, api.markTicketThreadRead(ticket, token)!!.markedRead)
        assertEquals(1, api.markTicketMessagesRead(ticket, listOf(sent.id!!), token)!!.markedRead)
        assertEquals(true, api.markTicketMessageRead(ticket, sent.id!!, token)!!.data!!.isRead)
        assertEquals(2, api.getTicket(ticket, token)!!.data!!.messagesCount)
        // Closing sets the status to closed, and the ticket still counts in the listTickets total.
        assertEquals("closed", api.closeTicket(ticket, token)!!.data!!.status)
        assertEquals(1, api.listTickets(token)!!.meta?.total)
    }

    @Test
    fun notificationsRaisedBySupport() = runBlocking {
        val token = signIn()
        val ticket = api.createTicket(TicketRequest("Lights", "Dim", "medium"), token)!!.data!!.id!!
        // A reply and a status change each raise a notification, so two are unread.
        staff("/staff/tickets/$ticket/reply", """{"body":"Check the fuse"}""")
        staff("/staff/tickets/$ticket/status", """{"status":"answered"}""")
        assertEquals(2, api.getUnreadNotificationCount(token))
        // Destructuring takes the first two entries. The unread list is expected newest first, so
        // the status change comes before the reply.
        val (status, reply) = api.listNotifications(token, unread = true)!!.data
        assertEquals(listOf("ticket_status", "ticket_reply"), listOf(status.type, reply.type))
        // The notification's data map carries the ticket id as a JSON number.
        assertEquals(ticket, reply.data!!["ticket_id"]!!.jsonPrimitive.int)
        assertEquals(true, api.markNotificationRead(reply.id!!, token)!!.data!!.read)
        assertEquals(1, api.getUnreadNotificationCount(token))
        api.markAllNotificationsRead(token)
        assertEquals(0, api.getUnreadNotificationCount(token))
        // Deleting removes the status notification entirely, while the read reply stays listed.
        api.deleteNotification(status.id!!, token)
        assertEquals(listOf(reply.id), api.listNotifications(token)!!.data.map { it.id })
    }

    @Test
    fun devicesAndLogout() = runBlocking {
        val pair = api.login("rider@example.test", "secret")!!
        api.registerDevice("fcm-1", "android", pair.token)
        assertTrue(staffGet("/staff/devices?email=rider@example.test").contains("fcm-1"))
        api.unregisterDevice("fcm-1", pair.token)
        // Unregistering the only device leaves an empty device list.
        assertEquals("""{"data":[]}""", staffGet("/staff/devices?email=rider@example.test"))
        api.registerDevice("fcm-2", "android", pair.token)
        // Logging out with the device token both drops that device and revokes the refresh token,
        // as the next two checks show.
        api.logout(pair.refreshToken, "fcm-2", pair.token)
        assertEquals("""{"data":[]}""", staffGet("/staff/devices?email=rider@example.test"))
        assertStatus(401) { api.refreshToken(pair.refreshToken) }
    }

    @Test
    fun catalogFilters() = runBlocking {
        // A short lowercase query matches exactly one brand.
        val yamaha = api.listBrands(search = "yam")!!.data.single()
        val bikes = api.listMotorcycles(brandId = yamaha.id)!!.data
        assertTrue(bikes.size > 1 && bikes.all { it.brand == "Yamaha" })
        // A query with brand and model words returns a single model.
        assertEquals(listOf("NMAX 155"), api.listMotorcycles(search = "yamaha nmax")!!.data.map { it.model })
        // Five per page with lastPage 3 means the catalog holds between 11 and 15 motorcycles.
        assertEquals(3, api.listMotorcycles(perPage = 5, page = 3)!!.meta?.lastPage)
        assertTrue(api.listMotorcycles(category = "sport", isFeatured = true)!!.data.all { it.category == "Sport" && it.isFeatured == true })
        assertTrue(api.listCategories()!!.data.isNotEmpty())
        assertTrue(api.listErrorCodes()!!.data.any { it.httpStatus == 401 })
    }

    @Test
    fun imageUpload() = runBlocking {
        val token = signIn()
        // Each index cast to a byte wraps every 256, so the 1500 bytes contain every byte value.
        val bytes = ByteArray(1500) { it.toByte() }
        val upload = api.uploadImage(bytes, "photo.jpg", token)
        // uploadImage returns a PUT target whose url then serves the same bytes.
        assertEquals("PUT", upload.method)
        assertArrayEquals(bytes, bytesAt(upload.url!!))
    }

    @Test
    fun deleteAccount() = runBlocking {
        val token = signIn()
        addBike(token)
        // After deletion, both the old access token and the credentials are refused with 401.
        assertEquals("Your account has been deleted.", api.deleteAccount(token)!!.message)
        assertStatus(401) { api.getCurrentUser(token) }
        assertStatus(401) { api.login("rider@example.test", "secret") }
    }
}
