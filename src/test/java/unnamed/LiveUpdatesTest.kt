/*
 * Checks that the device token is registered and that notifications arrive live. A local
 * Pusher-protocol server receives the backend's broadcasts, and the app's realtime settings point
 * at it. The registrar registers the token, then subscribes the user's private channel with two
 * reducers feeding a TicketsHolder. The test raises a notification through the staff endpoint and
 * waits for the repository to show it. The finally block always disconnects, cancels the scope and
 * stops the server, even when an assertion fails.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.pusher.PusherServer

/** Device token registration and live notifications over the Pusher channel (PushTokenRegistrar, DispatchRunnable, NotificationReducer). */
@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest : ModelTestSupport() {
    @Test
    fun deviceTokenAndLiveNotifications() = runBlocking {
        val pusher = PusherServer(server.appKey, server.appSecret).start()
        // Forwards each backend broadcast to the user's private channel, the same name that is
        // subscribed below.
        server.broadcaster = { userId, event, data -> pusher.publish("private-App.Models.User.$userId", event, data) }
        // Points the realtime client at the local server over plain TCP, with channel auth served
        // by the backend.
        RealtimeSettings.host = "127.0.0.1"
        RealtimeSettings.port = pusher.port
        RealtimeSettings.useTls = false
        RealtimeSettings.appKey = server.appKey
        RealtimeSettings.authUrl = server.baseUrl + "/broadcasting/auth"
        val connection = PusherHolder()
        val registrar = PushTokenRegistrar(api, session, preferences, connection)
        // The holder's refreshes run under this SupervisorJob, so one failing refresh does not
        // cancel the others. It can also be cancelled on its own below.
        val refreshes = SupervisorJob()
        val scope = CoroutineScope(refreshes + Dispatchers.Default)
        try {
            registrar.registerDeviceToken()
            val devices = staffGet("/staff/devices?email=rider@example.test")["data"]!!.jsonArray
            // The server holds exactly one device, whose token is the one DeviceTokens gives.
            assertEquals(DeviceTokens.token(), devices.single().jsonObject["token"]!!.jsonPrimitive.content)

            val repository = NotificationRepositoryImpl(api, session)
            val holder = TicketsHolder(repository, scope)
            val userId = (session.sessionState.value as SessionState.SignedIn).profile!!.data!!.id!!
            // Both reducers share one holder. The user id comes from the signed-in profile.
            registrar.subscribeUserChannel(userId, NotificationReducer(0, holder), NotificationReducer(1, holder))
            // Events published before the subscription exists would be lost, so the test waits for
            // one subscriber first.
            await { pusher.subscribers("private-App.Models.User.$userId") == 1 }

            raiseNotification("Your bike is due")
            await { repository.notifications.value.any { it.title == "Your bike is due" } && repository.unreadCount.value == 1 }
            // The live event was counted once.
            assertEquals(1, incomingNotificationCount.value)

            // The refresh that the event started reads the count after the list: it is stopped, so
            // no count it read before the call below lands after the "read_all" event.
            refreshes.cancelAndJoin()

            // The read is done through the API, not the repository, so the repository learns of it
            // only through the live event.
            api.markAllNotificationsRead(storage.tokens!!.accessToken)
            await { repository.unreadCount.value == 0 }
            assertTrue(repository.notifications.value.all { it.read == true })
        } finally {
            connection.disconnect()
            scope.cancel()
            pusher.stop()
        }
    }
}
