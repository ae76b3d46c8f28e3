/*
 * Turns realtime channel traffic into app updates. RealtimeSettings supplies where to connect and
 * where to authorize, and BearerTokenAuthorizer answers each private-channel subscription through
 * the backend. NotificationEventListener runs a DispatchRunnable for every event or authorization
 * failure, on the thread that called it. TicketsHolder drains its queue by refreshing the
 * notifications repository. PusherHolder keeps the one live connection so it can be torn down.
 */
package unnamed

import com.pusher.client.AuthorizationFailureException
import com.pusher.client.ChannelAuthorizer
import com.pusher.client.Pusher
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Where the realtime (Pusher) service and the channel authorization are: a system property when set
 * (see AppSettings), else the code's defaults.
 */
object RealtimeSettings {
    @JvmField var host = System.getProperty("evnovik.realtimeHost") ?: "realtime.rideapp.example"
    /**
     * A port property that is not a whole number makes toInt throw while the object initializes.
     */
    @JvmField var port = System.getProperty("evnovik.realtimePort")?.toInt() ?: 443
    /**
     * TLS follows the host setting, not the port: it is on for the default host and off whenever
     * the host property is given.
     */
    @JvmField var useTls = System.getProperty("evnovik.realtimeHost") == null
    @JvmField var appKey = System.getProperty("evnovik.realtimeAppKey") ?: "YOUR_PUSHER_APP_KEY"
    /**
     * Computed once, when RealtimeSettings is first touched; a later change to the API base URL
     * reaches it only if authUrl is reassigned.
     */
    @JvmField var authUrl = AppSettings.apiBaseUrl + "/broadcasting/auth"
}

/** Authorizes a private channel at the backend's /broadcasting/auth with the bearer token; answers the body. */
class BearerTokenAuthorizer(val token: String, val kind: Int) : ChannelAuthorizer {
    /**
     * Blocks the calling thread on the HTTP call. A status outside 2xx becomes
     * AuthorizationFailureException carrying the code; otherwise the raw response body is returned
     * as the auth payload. use closes the response either way.
     */
    override fun authorize(channelName: String, socketId: String): String {
        val body = FormBody.Builder().add("socket_id", socketId).add("channel_name", channelName).build()
        val request = Request.Builder().url(RealtimeSettings.authUrl).header("Authorization", "Bearer $token")
            .header("Accept", "application/json").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            if (!it.isSuccessful) throw AuthorizationFailureException("Channel authorization failed: ${it.code}")
            return it.body.string()
        }
    }
}

/** The open realtime connection, if any. */
class PusherHolder {
    /**
     * Volatile, so a client stored on one thread is seen by disconnect on another.
     */
    @Volatile var activeClient: Pusher? = null

    /**
     * Disconnects before clearing, so a second call finds null and does nothing.
     */
    fun disconnect() {
        activeClient?.disconnect()
        activeClient = null
    }
}

/** A realtime notification as the app shows it. */
data class NotificationEvent(val title: String, val body: String, val type: String?, val ticketId: Int?)

/** Live notifications arrived since start (the in-app banner's count). */
val incomingNotificationCount = MutableStateFlow(0)

/** Where live notifications go: the notifications repository (refreshed for each one) and the banner queue. */
class TicketsHolder(val repository: NotificationRepositoryImpl, scope: CoroutineScope) {
    val incoming = EventQueue<NotificationEvent>(16)

    init {
        // runCatching keeps one failed refresh from ending the collection, so later events still
        // trigger refreshes. The event's content is never read; only its arrival counts.
        scope.launch { incoming.channel.receiveAsFlow().collect { runCatching { repository.refreshNotifications() } } }
    }
}

/** A realtime event as DispatchRunnable case 2 reads it: its data and its name. */
class NotificationRecord(val event: PusherEvent) {
    fun getData(): String = event.data

    fun getEventName(): String = event.eventName
}

/** Parses event payloads. */
class PayloadDecoder {
    /**
     * Payload fields the target type does not declare are skipped instead of failing the decode.
     */
    @JvmField val parser = Json { ignoreUnknownKeys = true }
}

/** Reads optional fields of a realtime payload. */
object JsonFields {
    /**
     * Null when the key is absent, holds an object or array, or holds JSON null.
     */
    @JvmStatic fun getString(json: JsonObject, key: String): String? = (json[key] as? JsonPrimitive)?.contentOrNull

    /**
     * Also null when the primitive is not a whole number in Int range, e.g. "3.5".
     */
    @JvmStatic fun getInteger(json: JsonObject, key: String): Int? = (json[key] as? JsonPrimitive)?.intOrNull

    @JvmStatic fun text(element: JsonElement): String? = (element as? JsonPrimitive)?.contentOrNull

    /** A payload of the wrong shape. */
    @JvmStatic fun fail(element: JsonElement, type: String): Unit = throw IllegalArgumentException("Element ${element::class.simpleName} is not a $type")
}

/** What DispatchRunnable case 2 delivers to: new notifications to eventSink, count updates to unreadSink. */
open class NotificationSink(@JvmField val decoder: PayloadDecoder, @JvmField val eventSink: NotificationReducer, @JvmField val unreadSink: NotificationReducer)

/** A channel failure as case 3 receives it. */
class FailureException(message: String?, cause: Throwable?) : Exception(message, cause)

/** The private channel's error callback target (DispatchRunnable case 3). */
class Monitor(@JvmField val sink: NotificationSink)

/** The user channel's listener: each event runs DispatchRunnable case 2. */
class NotificationEventListener(val holder: PusherHolder, store: NotificationReducer, reducer: NotificationReducer) :
    NotificationSink(PayloadDecoder(), store, reducer), PrivateChannelEventListener {
    /**
     * Dispatch runs synchronously inside the callback instead of being posted elsewhere.
     */
    override fun onEvent(event: PusherEvent) = DispatchRunnable(this, NotificationRecord(event), 2.toByte()).run()

    override fun onSubscriptionSucceeded(channelName: String) {}

    /**
     * A null message becomes an empty string so FailureException always has text; the original
     * exception is kept as the cause.
     */
    override fun onAuthenticationFailure(message: String?, e: Exception?) =
        DispatchRunnable(Monitor(this), FailureException(message ?: "", e), 3.toByte()).run()
}
