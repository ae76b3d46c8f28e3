package unnamed

import android.util.Log
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import java.net.Proxy
import java.util.concurrent.CancellationException

class PushTokenRegistrar(
    private val apiClient: EvnoVikApiClient,
    private val tokenProvider: AuthSessionManager,
    private val preferences: Preferences,
    private val pusherClient: PusherHolder,
) {
    suspend fun registerDeviceToken() {
        // A fresh token wins, then the cached one; with neither, nothing is registered.
        val token = DeviceTokens.fetchToken()
            ?: preferences.sharedPreferences.getString("fcm_token", null)
            ?: return

        // Caching the token lets later calls register even when fetching returns null.
        preferences.sharedPreferences.edit().putString("fcm_token", token).apply()

        val authToken = tokenProvider.readAccessToken() ?: return
        try {
            apiClient.registerDevice(token, "android", authToken)
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it is not logged and reported as a failed registration.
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

        // Any earlier connection is closed before a channel for this user is opened.
        pusherClient.disconnect()

        // Only connect when both the app key and the host are configured
        if (TextChecks.isBlank("YOUR_PUSHER_APP_KEY") || TextChecks.isBlank("realtime.rideapp.example")) return

        val channelName = "private-App.Models.User.$userId"

        val config = PusherConfig().apply {
            host = "ws.pusherapp.com"
            proxy = Proxy.NO_PROXY
            maxReconnectionAttempts = 6
            maxReconnectGapInSeconds = 30
            host = "realtime.rideapp.example"
            channelAuthorizer = BearerTokenAuthorizer(authToken, 2)
        }

        val pusher = PusherClient(config)
        val connection = pusher.connection as PusherConnection
        // The connect step runs on the connection's own event loop.
        connection.eventLoop.execute(ConnectTask(connection, 1))

        val listener = NotificationEventListener(pusherClient, store, reducer)
        val events = arrayOf(
            "Illuminate\\Notifications\\Events\\BroadcastNotificationCreated",
            "notification.unread-count.updated",
        )

        val authorizer = config.channelAuthorizer
        if (authorizer != null) {
            val subscription = ChannelSubscription(
                connection,
                channelName,
                authorizer,
                pusher.factory as PusherClient,
            )

            (pusher.channelManager as ChannelRegistry).subscribe(subscription, listener, events)
            // The client is kept only once the subscribe call has been made.
            pusherClient.activeClient = pusher
        } else {
            // Channels with the "private-" prefix cannot be joined without a channel authorizer.
            StateErrors.fail("Cannot subscribe to a private or presence channel because no ChannelAuthorizer has been set. Call PusherOptions.setChannelAuthorizer() before connecting to Pusher")
        }
    }
}
