// Stand-in for the Pusher Channels server that the backend broadcasts through: a websocket
// server on 127.0.0.1 speaking the Channels protocol (connection established, ping/pong,
// subscribe with a private channel's HMAC auth, events), in memory.
package stubs.pusher

import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PusherServer(
    val appKey: String = DEFAULT_KEY,
    private val appSecret: String = DEFAULT_SECRET,
    port: Int = 0,
) {
    private class Client(val session: DefaultWebSocketServerSession, val socketId: String) {
        val channels: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    private val clients = ConcurrentHashMap.newKeySet<Client>()
    private val nextSocket = AtomicLong(1000)

    private val server: EmbeddedServer<*, *> = embeddedServer(CIO, port = port, host = "127.0.0.1") {
        install(WebSockets)
        routing {
            webSocket("/app/{key}") {
                if (call.parameters["key"] != appKey) {
                    send(message("pusher:error", null, """{"code":4001,"message":"App key not in this app"}"""))
                    return@webSocket
                }
                val client = Client(this, "${nextSocket.incrementAndGet()}.${nextSocket.incrementAndGet()}")
                clients += client
                try {
                    send(message("pusher:connection_established", null, """{"socket_id":"${client.socketId}","activity_timeout":120}"""))
                    for (frame in incoming) {
                        if (frame is Frame.Text) handle(client, Json.parseToJsonElement(frame.readText()).jsonObject)
                    }
                } finally {
                    clients -= client
                }
            }
        }
    }

    /** The port it listens on, once started. */
    val port: Int get() = runBlocking { server.engine.resolvedConnectors().first().port }

    fun start(): PusherServer = apply { server.start(wait = false) }

    fun stop() = server.stop(100, 500)

    /** Sockets subscribed to the channel now. */
    fun subscribers(channel: String): Int = clients.count { channel in it.channels }

    /** Sends the event to every socket subscribed to the channel; data is sent as JSON text. */
    fun publish(channel: String, event: String, data: JsonObject) {
        val text = message(event, channel, data.toString())
        runBlocking { clients.filter { channel in it.channels }.forEach { it.session.send(Frame.Text(text)) } }
    }

    private suspend fun handle(client: Client, message: JsonObject) {
        val data = message["data"] as? JsonObject
        val channel = data?.get("channel")?.jsonPrimitive?.content
        // Events other than ping, subscribe and unsubscribe are dropped, while Pusher relays
        // client- events on private channels to the other subscribers when the app enables them.
        when (message["event"]?.jsonPrimitive?.content) {
            "pusher:ping" -> client.session.send(message("pusher:pong", null, "{}"))
            "pusher:unsubscribe" -> if (channel != null) client.channels -= channel
            "pusher:subscribe" -> if (channel != null) {
                val auth = data["auth"]?.jsonPrimitive?.content
                // Only private- channels are checked, so presence- channels, which Pusher also
                // makes authenticate, subscribe here with no auth, and any channel_data is
                // ignored.
                if (channel.startsWith("private-") && auth != authFor(client.socketId, channel)) {
                    client.session.send(message("pusher:error", null, """{"code":4009,"message":"Invalid signature for $channel"}"""))
                } else {
                    client.channels += channel
                    client.session.send(message("pusher_internal:subscription_succeeded", channel, "{}"))
                }
            }
        }
    }

    /** The auth value a private channel's subscribe must carry: "key:hex(HMAC-SHA256(secret, socket:channel))". */
    fun authFor(socketId: String, channel: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(appSecret.toByteArray(), "HmacSHA256")) }
        val signature = mac.doFinal("$socketId:$channel".toByteArray()).joinToString("") { "%02x".format(it) }
        return "$appKey:$signature"
    }

    private fun message(event: String, channel: String?, data: String) = buildJsonObject {
        put("event", event)
        channel?.let { put("channel", it) }
        put("data", JsonPrimitive(data))
    }.toString()

    private suspend fun DefaultWebSocketServerSession.send(text: String) = send(Frame.Text(text))

    companion object {
        const val DEFAULT_KEY = "local-app-key"
        const val DEFAULT_SECRET = "local-app-secret"
    }
}
