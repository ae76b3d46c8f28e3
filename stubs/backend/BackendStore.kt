package stubs.backend

import id.evnovik.mobile.shared.api.Brand
import id.evnovik.mobile.shared.api.CustomMotorcycle
import id.evnovik.mobile.shared.api.ErrorCodeEntry
import id.evnovik.mobile.shared.api.GoogleAuthResponse
import id.evnovik.mobile.shared.api.Motorcycle
import id.evnovik.mobile.shared.api.MotorcycleCategory
import id.evnovik.mobile.shared.api.MotorcycleMaintenance
import id.evnovik.mobile.shared.api.Notification
import id.evnovik.mobile.shared.api.Reminder
import id.evnovik.mobile.shared.api.SocialAccount
import id.evnovik.mobile.shared.api.Ticket
import id.evnovik.mobile.shared.api.TicketMessage
import id.evnovik.mobile.shared.api.TicketUser
import id.evnovik.mobile.shared.api.TokenPair
import id.evnovik.mobile.shared.api.UserMotorcycle
import id.evnovik.mobile.shared.api.UserProfile
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

/** The error codes the stand-in answers with, also served by GET /api/error-codes. */
internal val errorCodes = listOf(
    ErrorCodeEntry("unauthenticated", "Unauthenticated", 401, "The token is missing, unknown or revoked."),
    ErrorCodeEntry("forbidden", "Forbidden", 403, "This action is not allowed."),
    ErrorCodeEntry("not_found", "Not found", 404, "The resource does not exist."),
    ErrorCodeEntry("validation_failed", "Validation failed", 422, "The given data was invalid."),
)

internal fun now(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

internal fun newToken(prefix: String): String = prefix + "_" + UUID.randomUUID().toString().replace("-", "")

/**
 * Everything the stand-in knows, in memory. Routes read and change it only inside [locked]; the
 * maps keep insertion order, so "newest first" is a reversed list.
 */
class BackendStore {
    /** Down for maintenance (POST /staff/down, /staff/up): every /api call meanwhile answers 503. */
    @Volatile var down = false

    class User(
        val id: Int,
        var name: String,
        val email: String,
        var password: String?,
        var googleId: String? = null,
        var verified: Boolean = false,
        val createdAt: String = now(),
    )

    class Bike(
        val id: Int,
        val userId: Int,
        val catalogId: Int?,
        var custom: CustomMotorcycle?,
        var plate: String?,
        var buildYear: Int?,
        var note: String?,
        var taxDue: String?,
        var imageUrl: String?,
        val createdAt: String = now(),
    )

    /** A record of a user; [timezone] is only used by reminders. */
    class Owned<T>(val userId: Int, var value: T, var timezone: String? = null)

    class StoredFile(val bytes: ByteArray, val contentType: String, val name: String)
    class GoogleIdentity(val sub: String, val email: String, val name: String)
    class GoogleCode(val identity: GoogleIdentity, val state: String)
    class CatalogBike(val value: Motorcycle, val brandId: Int, val categoryId: Int)

    /** Upload slot of POST /api/uploads/images: the one-time key and the declared content type. */
    class UploadSlot(val key: String, val contentType: String)

    var baseUrl = ""
    var broadcaster: ((userId: Int, event: String, data: JsonObject) -> Unit)? = null

    private val lock = Any()
    private val events = mutableListOf<() -> Unit>()
    private val ids = mutableMapOf<String, Int>()

    val users = mutableMapOf<Int, User>()
    val accessTokens = mutableMapOf<String, Int>()
    val refreshTokens = mutableMapOf<String, Int>()
    val blacklist = mutableSetOf<String>()
    /** Issued OTP codes by "email|context". */
    val otps = mutableMapOf<String, String>()
    val googleCodes = mutableMapOf<String, GoogleCode>()
    val bikes = mutableMapOf<Int, Bike>()
    val maintenances = mutableMapOf<Int, MotorcycleMaintenance>()
    val reminders = mutableMapOf<Int, Owned<Reminder>>()
    val tickets = mutableMapOf<Int, Owned<Ticket>>()
    val messages = mutableMapOf<Int, TicketMessage>()
    val notifications = mutableMapOf<String, Owned<Notification>>()
    /** Device token to its user and platform. */
    val devices = mutableMapOf<String, Pair<Int, String>>()
    /** Served at GET /files/{path}. */
    val files = mutableMapOf<String, StoredFile>()
    val uploads = mutableMapOf<String, UploadSlot>()
    val brands = mutableMapOf<Int, Brand>()
    val categories = mutableMapOf<Int, MotorcycleCategory>()
    val catalog = mutableMapOf<Int, CatalogBike>()

    init {
        val rider = User(nextId("user"), "Test Rider", "rider@example.test", "secret", verified = true)
        users[rider.id] = rider
        val png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=",
        )
        listOf("Honda", "Yamaha", "Suzuki", "Kawasaki").forEachIndexed { i, name ->
            files["catalog/brand-${i + 1}.png"] = StoredFile(png, "image/png", "brand-${i + 1}.png")
            brands[i + 1] = Brand(i + 1, name, isFeatured = i < 2, imageUrl = "catalog/brand-${i + 1}.png")
        }
        listOf("Scooter", "Sport", "Naked", "Adventure").forEachIndexed { i, name ->
            categories[i + 1] = MotorcycleCategory(i + 1, name)
        }
        // brand id | model | category id | engine cc | featured
        """
        1|Vario 160|1|157|1
        1|BeAT|1|110|0
        1|CBR250RR|2|250|1
        1|CB150R Streetfire|3|150|0
        2|NMAX 155|1|155|1
        2|Aerox 155|1|155|0
        2|R15|2|155|1
        2|XSR 155|3|155|0
        3|GSX-R150|2|150|0
        4|Ninja 250|2|250|1
        4|Versys-X 250|4|250|0
        """.trimIndent().lines().forEachIndexed { i, line ->
            val (brandId, model, categoryId, cc, featured) = line.split('|')
            val brand = brands.getValue(brandId.toInt()).name!!
            val slug = "$brand $model".lowercase().replace(Regex("[^a-z0-9]+"), "-")
            files["catalog/$slug.png"] = StoredFile(png, "image/png", "$slug.png")
            catalog[i + 1] = CatalogBike(
                Motorcycle(
                    id = i + 1, brand = brand, brandLogo = "catalog/brand-$brandId.png", model = model,
                    category = categories.getValue(categoryId.toInt()).name, engineCc = cc.toInt(), slug = slug,
                    isFeatured = featured == "1", imageUrl = "catalog/$slug.png",
                ),
                brandId.toInt(), categoryId.toInt(),
            )
        }
    }

    /** Runs [block] under the store's lock, then hands the events it raised to [broadcaster]. */
    fun <T> locked(block: BackendStore.() -> T): T {
        val (result, raised) = synchronized(lock) {
            events.clear()
            block() to events.toList()
        }
        raised.forEach { it() }
        return result
    }

    fun nextId(kind: String): Int = ids.merge(kind, 1, Int::plus)!!

    fun fileUrl(path: String) = "$baseUrl/files/$path"

    fun issueTokens(userId: Int): TokenPair {
        val pair = TokenPair(newToken("at"), newToken("rt"))
        accessTokens[pair.token] = userId
        refreshTokens[pair.refreshToken] = userId
        return pair
    }

    fun userFor(accessToken: String?): Int? =
        accessToken?.takeIf { it !in blacklist }?.let { accessTokens[it] }?.takeIf { it in users }

    /** Finds the user by Google id, then by email (linking the Google id), else creates one. */
    fun googleSignIn(identity: GoogleIdentity): GoogleAuthResponse {
        val user = users.values.firstOrNull { it.googleId == identity.sub }
            ?: users.values.firstOrNull { it.email.equals(identity.email, true) }?.also { it.googleId = identity.sub }
            ?: User(nextId("user"), identity.name, identity.email, null, identity.sub, verified = true)
                .also { users[it.id] = it }
        val pair = issueTokens(user.id)
        return GoogleAuthResponse(pair.token, pair.refreshToken, user.email, identity.sub)
    }

    /** Removes the user and everything of theirs; their tokens stop working. */
    fun deleteUser(userId: Int) {
        users.remove(userId)
        accessTokens.values.removeAll { it == userId }
        refreshTokens.values.removeAll { it == userId }
        val bikeIds = bikes.values.filter { it.userId == userId }.map { it.id }.toSet()
        bikes.keys.removeAll(bikeIds)
        maintenances.values.removeAll { it.userMotorcycleId in bikeIds }
        reminders.values.removeAll { it.userId == userId }
        val ticketIds = tickets.values.filter { it.userId == userId }.map { it.value.id }.toSet()
        tickets.keys.removeAll(ticketIds)
        messages.values.removeAll { it.ticketId in ticketIds }
        notifications.values.removeAll { it.userId == userId }
        devices.values.removeAll { it.first == userId }
    }

    fun profile(user: User) = UserProfile(
        id = user.id,
        name = user.name,
        email = user.email,
        isVerified = user.verified,
        isCompleteInitialSetup = bikes.values.any { it.userId == user.id },
        connectedAccounts = listOfNotNull(
            user.googleId?.let { SocialAccount(user.id, user.id, "google", it, user.createdAt, user.createdAt) },
        ),
    )

    fun catalogDto(bike: CatalogBike) = bike.value.copy(
        brandLogo = bike.value.brandLogo?.let(::fileUrl),
        imageUrl = bike.value.imageUrl?.let(::fileUrl),
    )

    fun bikeDto(bike: Bike) = UserMotorcycle(
        id = bike.id, isCustom = bike.custom != null, licensePlate = bike.plate, buildYear = bike.buildYear,
        note = bike.note, taxDue = bike.taxDue, imageUrl = bike.imageUrl,
        motorcycle = bike.catalogId?.let { catalog[it] }?.let(::catalogDto), customMotorcycle = bike.custom,
        createdAt = bike.createdAt,
    )

    fun label(bike: Bike): String =
        bike.custom?.let { "${it.brand} ${it.model}" } ?: catalog.getValue(bike.catalogId!!).value.let { "${it.brand} ${it.model}" }

    fun bikeOf(userId: Int, bikeId: Int): Bike =
        bikes[bikeId]?.takeIf { it.userId == userId } ?: fail(HttpStatusCode.NotFound, "Motorcycle not found.")

    /** The user's maintenance records, newest date first. */
    fun maintenancesOf(userId: Int, bikeId: Int? = null): List<MotorcycleMaintenance> = maintenances.values
        .filter { bikes[it.userMotorcycleId]?.userId == userId && (bikeId == null || it.userMotorcycleId == bikeId) }
        .sortedWith(compareByDescending<MotorcycleMaintenance> { it.date }.thenByDescending { it.id })

    fun today(timezone: String?): LocalDate =
        LocalDate.now(runCatching { ZoneId.of(timezone) }.getOrDefault(ZoneId.systemDefault()))

    /** start_date plus a whole number of frequency_months, the first such date not before [today]. */
    fun nextDue(reminder: Reminder, today: LocalDate): LocalDate {
        val start = LocalDate.parse(reminder.startDate)
        var k = 0L
        while (start.plusMonths(k * reminder.frequencyMonths!!) < today) k++
        return start.plusMonths(k * reminder.frequencyMonths)
    }

    fun reminderDto(r: Owned<Reminder>) = r.value.copy(nextDueAt = nextDue(r.value, today(r.timezone)).toString())

    fun ticketDto(t: Owned<Ticket>) = t.value.copy(
        user = users[t.userId]?.let { TicketUser(it.id, it.name, it.email) },
        messagesCount = messages.values.count { it.ticketId == t.value.id },
    )

    fun unreadCount(userId: Int) = notifications.values.count { it.userId == userId && it.value.read != true }

    /** Stores a notification for [userId] and broadcasts it and the new unread count. */
    fun notify(userId: Int, type: String, title: String, body: String, data: JsonObject): Notification {
        val notification = Notification(UUID.randomUUID().toString(), type, title, body, data, false, now())
        notifications[notification.id!!] = Owned(userId, notification)
        emit(userId, "Illuminate\\Notifications\\Events\\BroadcastNotificationCreated", buildJsonObject {
            put("id", notification.id)
            put("type", type)
            put("title", title)
            put("body", body)
            put("payload", JsonObject(data + ("type" to JsonPrimitive(type))))
        })
        unreadChanged(userId, "created", notification.id)
        return notification
    }

    /** Broadcasts the unread count after [action]: "created", "read", "read_all" or "removed". */
    fun unreadChanged(userId: Int, action: String, notificationId: String?) =
        emit(userId, "notification.unread-count.updated", buildJsonObject {
            put("unread_count", unreadCount(userId))
            put("action", action)
            put("notification_id", notificationId)
        })

    private fun emit(userId: Int, event: String, data: JsonObject) {
        val hook = broadcaster ?: return
        events += { hook(userId, event, data) }
    }
}
