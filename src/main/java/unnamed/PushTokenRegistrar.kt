/*
 * Registers the device push token with the backend and subscribes a signed-in user to a private
 * realtime channel. Both methods need an access token from the session manager and return quietly
 * without one. subscribeUserChannel replaces the client in the holder: it disconnects the old one,
 * builds options from RealtimeSettings with a bearer authorizer, connects, subscribes one listener
 * to two events and then stores the new client.
 */
package unnamed

import android.util.Log
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import java.net.Proxy
import java.util.concurrent.CancellationException

// Nothing calls registerDeviceToken or subscribeUserChannel yet: the start calls them once signed in.
class PushTokenRegistrar(
    private val apiClient: EvnoVikApiClient,
    private val tokenProvider: AuthSessionManager,
    private val preferences: Preferences,
    private val pusherClient: PusherHolder,
) {
    suspend fun registerDeviceToken() {
        // The fetched token wins and the saved one is the fallback; with neither, the method does
        // nothing.
        val token = DeviceTokens.fetchToken()
            ?: preferences.sharedPreferences.getString("fcm_token", null)
            ?: return

        // The token is saved before the auth check, so it is kept even when no user is signed in.
        preferences.sharedPreferences.edit().putString("fcm_token", token).apply()

        val authToken = tokenProvider.readAccessToken() ?: return
        try {
            apiClient.registerDevice(token, "android", authToken)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.w("AppPush", "Unable to register the device token", error)
            LogUtils.reportError("register_device", error)
        }
    }

    suspend fun subscribeUserChannel(
        userId: Int,
        store: NotificationReducer,
        reducer: NotificationReducer,
    ) {
        val authToken = tokenProvider.readAccessToken() ?: return

        // The old client is disconnected before the settings check, so blank settings leave no
        // connection at all.
        pusherClient.disconnect()

        // Only connect when both the app key and the host are configured
        if (RealtimeSettings.appKey.isBlank() || RealtimeSettings.host.isBlank()) return

        val channelName = "private-App.Models.User.$userId"

        val config = PusherOptions()
            .setProxy(Proxy.NO_PROXY)
            .setMaxReconnectionAttempts(6)
            .setMaxReconnectGapInSeconds(30)
            .setHost(RealtimeSettings.host).setWsPort(RealtimeSettings.port).setWssPort(RealtimeSettings.port).setUseTLS(RealtimeSettings.useTls)
            .setChannelAuthorizer(BearerTokenAuthorizer(authToken, 2))

        val pusher = Pusher(RealtimeSettings.appKey, config)
        pusher.connect()

        val listener = NotificationEventListener(pusherClient, store, reducer)
        val events = arrayOf(
            "Illuminate\\Notifications\\Events\\BroadcastNotificationCreated",
            "notification.unread-count.updated",
        )

        val authorizer = config.channelAuthorizer
        if (authorizer != null) {
            pusher.subscribePrivate(channelName, listener, *events)
            pusherClient.activeClient = pusher
        } else {
            throw IllegalStateException("Cannot subscribe to a private or presence channel because no ChannelAuthorizer has been set. Call PusherOptions.setChannelAuthorizer() before connecting to Pusher")
        }
    }
}
