// A stand-in for the EvnoVik backend (the app's HTTP API), in memory: a ktor server on CIO that
// does the real work for every endpoint EvnoVikApiClient calls, plus staff routes for support's
// side. How to start it alone, its seeded data and staff routes: stubs/README.md.
package stubs.backend

import id.evnovik.mobile.shared.api.ApiError
import id.evnovik.mobile.shared.api.PaginationLinks
import id.evnovik.mobile.shared.api.PaginationMeta
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.BadRequestException
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.plugins.statuspages.StatusPages
import io.ktor.server.request.path
import io.ktor.server.response.respond
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Serves the EvnoVik HTTP API on 127.0.0.1 at [port] (0 = any free port) from one [BackendStore].
 * [appKey] and [appSecret] sign realtime channel authorizations (POST /broadcasting/auth).
 */
class BackendServer(
    private val port: Int = 0,
    val appKey: String = "evnovik-app-key",
    val appSecret: String = "evnovik-app-secret",
) {
    val store = BackendStore()
    private var server: EmbeddedServer<*, *>? = null

    /** The port bound by [start]. */
    var boundPort: Int = 0
        private set
    val baseUrl: String get() = "http://127.0.0.1:$boundPort"

    /**
     * Realtime hook, called after a change with the user, the event name and its data:
     * "Illuminate\Notifications\Events\BroadcastNotificationCreated" when a notification is
     * raised, "notification.unread-count.updated" when the unread count changes.
     */
    var broadcaster: ((userId: Int, event: String, data: JsonObject) -> Unit)?
        get() = store.broadcaster
        set(value) { store.broadcaster = value }

    fun start(): BackendServer {
        val engine = embeddedServer(CIO, host = "127.0.0.1", port = port) { backendModule(this@BackendServer) }
        engine.start(wait = false)
        boundPort = runBlocking { engine.engine.resolvedConnectors().first().port }
        store.baseUrl = baseUrl
        server = engine
        return this
    }

    fun stop() {
        server?.stop(gracePeriodMillis = 0, timeoutMillis = 1000)
        server = null
    }
}

/** Starts the stand-in alone: the first argument is the port (default 8080). */
fun main(args: Array<String>) {
    val server = BackendServer(port = args.firstOrNull()?.toInt() ?: 8080).start()
    println("EvnoVik backend stand-in listening at ${server.baseUrl}")
    Thread.currentThread().join()
}

internal val backendJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

/** An error answer: [status] with an ApiError body whose code comes from the error-code list. */
internal class ApiFailure(val status: HttpStatusCode, message: String) : RuntimeException(message)

internal fun fail(status: HttpStatusCode, message: String): Nothing = throw ApiFailure(status, message)

private fun errorBody(status: HttpStatusCode, message: String) =
    ApiError(code = errorCodes.firstOrNull { it.httpStatus == status.value }?.code, message = message)

internal fun Application.backendModule(server: BackendServer) {
    install(ContentNegotiation) { json(backendJson) }
    install(StatusPages) {
        exception<ApiFailure> { call, e -> call.respond(e.status, errorBody(e.status, e.message ?: "")) }
        // Unreadable or invalid bodies (missing fields, a ProfileMotorcycleRequest with both or
        // neither motorcycle_id and custom) are validation errors.
        exception<BadRequestException> { call, e ->
            val message = e.cause?.message ?: e.message ?: "Invalid request."
            call.respond(HttpStatusCode.UnprocessableEntity, errorBody(HttpStatusCode.UnprocessableEntity, message))
        }
    }
    intercept(ApplicationCallPipeline.Plugins) {
        if (server.store.down && call.request.path().startsWith("/api/")) fail(HttpStatusCode.ServiceUnavailable, "Down for maintenance.")
    }
    routing {
        authRoutes(server)
        profileRoutes(server.store)
        ticketRoutes(server.store)
        notificationRoutes(server.store)
        catalogRoutes(server.store)
        staffRoutes(server.store)
    }
}

/** The bearer token of the request, if any. */
internal fun ApplicationCall.bearer(): String? =
    request.headers[HttpHeaders.Authorization]?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()

/** The signed-in user's id; an unknown, revoked or blacklisted token is answered with 401. */
internal fun ApplicationCall.userId(store: BackendStore): Int =
    store.locked { userFor(bearer()) } ?: fail(HttpStatusCode.Unauthorized, "Unauthenticated.")

/** An integer path parameter; anything else is a 404. */
internal fun ApplicationCall.intPath(name: String): Int =
    parameters[name]?.toIntOrNull() ?: fail(HttpStatusCode.NotFound, "Not found.")

internal fun ApplicationCall.query(name: String): String? = request.queryParameters[name]?.takeIf { it.isNotEmpty() }

internal fun ApplicationCall.flag(name: String): Boolean? = query(name)?.let { it == "true" || it == "1" }

/** One page of a list, with Laravel-style links and meta. */
internal class Page<T>(val data: List<T>, val links: PaginationLinks, val meta: PaginationMeta)

/** Pages [items] by the `per_page` (default 15, at most 100) and `page` (default 1) query values. */
internal fun <T> ApplicationCall.page(items: List<T>, baseUrl: String): Page<T> {
    val perPage = (query("per_page")?.toIntOrNull() ?: 15).coerceIn(1, 100)
    val page = (query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
    val last = maxOf(1, (items.size + perPage - 1) / perPage)
    val data = items.drop((page - 1) * perPage).take(perPage)
    val path = baseUrl + request.path()
    fun url(n: Int) = URLBuilder(path).apply {
        request.queryParameters.forEach { name, values -> if (name != "page") parameters.appendAll(name, values) }
        parameters.append("page", n.toString())
    }.buildString()
    val from = if (data.isEmpty()) null else (page - 1) * perPage + 1
    return Page(
        data,
        PaginationLinks(url(1), url(last), url(page - 1).takeIf { page > 1 }, url(page + 1).takeIf { page < last }),
        PaginationMeta(page, last, perPage, items.size, from, from?.let { it + data.size - 1 }, path),
    )
}
