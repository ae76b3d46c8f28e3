/*
 * Runs a hand-driven Composition over repositories taken from Koin and view models built on first
 * use. onCreate sets the root content, then follows the session state and restores the session in
 * two main-scope coroutines. A signed-in state refreshes the garage and registers push and
 * realtime; any other state disconnects and empties navigation.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The app's one activity: takes its classes from Koin, makes the screens' view models, restores
 * the session and shows the root content. Once signed in it registers the device's push token
 * and joins the user's realtime channel; signed out, it leaves it.
 */
class MainActivity : Activity() {
    val composition = Composition()
    val scope = MainScope()
    private val koin get() = GlobalContext.get()
    /**
     * Each by lazy resolves from Koin on first use; the casts require Koin to bind these concrete
     * classes.
     */
    val session by lazy { koin.get<AuthRepository>(AuthRepository::class) as AuthSessionManager }
    val api by lazy { koin.get<EvnoVikApiClient>(EvnoVikApiClient::class) }
    val navigation by lazy { NavStateRestoreFunction(this, 1).invoke(null) as NavigationHelper }
    val notificationRepository by lazy { koin.get<NotificationRepository>(NotificationRepository::class) as NotificationRepositoryImpl }
    val motorcycles by lazy { koin.get<ProfileRepository>(ProfileRepository::class) as ProfileMotorcycleRepository }
    val garage by lazy {
        GarageViewModel(motorcycles, koin.get(ListingRepository::class), koin.get(UploadRepository::class))
    }
    val notifications by lazy { NotificationsViewModel(notificationRepository) }
    /**
     * Each repository joins the session's logout callbacks when it is created, on the view model's
     * first use.
     */
    val reminders by lazy { RemindersViewModel(ReminderRepository(api, session).also(session::registerLogoutCallback), motorcycles) }
    val tickets by lazy { TicketsViewModel(TicketRepository(api, session).also(session::registerLogoutCallback)) }
    val catalog by lazy { CatalogViewModel(koin.get(CatalogRepository::class), CatalogPreferences(), CatalogNavigator(), CatalogScopeProvider(), CatalogLoadingFlag()) }
    val settings by lazy { SettingsRepository(this) }
    /**
     * Created eagerly, so signedOut and onDestroy can disconnect without building anything.
     */
    private val pusher = PusherHolder()
    private val registrar by lazy { PushTokenRegistrar(api, session, koin.get(AppPreferences::class), pusher) }
    private val handler = Handler(Looper.getMainLooper())
    /** The welcome card's busy flag and the last sign-in failure's message. */
    val signingIn = StateCell(false)
    val signInError = StateCell(null)
    val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        composition.resources = resources
        // An invalidation only posts a recompose to the main looper, so recomposition runs after
        // the current work instead of inside the call that invalidated.
        composition.onInvalidate = Runnable { handler.post { composition.recomposeIfNeeded() } }
        composition.setContent(RootContent(this))
        scope.launch {
            session.sessionState.collect { state ->
                if (state is SessionState.SignedIn) onSignedIn(state) else signedOut()
            }
        }
        // A separate launch is needed because the collect above holds its coroutine until the flow
        // ends.
        scope.launch { session.restoreSession() }
    }

    private fun onSignedIn(state: SessionState.SignedIn) {
        // Without a profile id, nothing is refreshed or registered.
        val userId = state.profile?.data?.id ?: return
        garage.refreshStats()
        garage.refreshMotorcycles()
        scope.launch {
            // Runs before the subscription in the same coroutine, so the channel is joined only
            // after registration returns.
            registrar.registerDeviceToken()
            val holder = TicketsHolder(notificationRepository, scope)
            registrar.subscribeUserChannel(userId, NotificationReducer(0, holder), NotificationReducer(1, holder))
        }
    }

    /** Signed out: the realtime channel is left and the next sign-in starts at home. */
    private fun signedOut() {
        pusher.disconnect()
        // Pops until popBackStack returns false, which leaves the stack at its root.
        while (navigation.popBackStack()) Unit
    }

    /** Google sign-in with the configured web client id. */
    fun signIn() {
        signingIn.value = true
        signInError.value = null
        scope.launch {
            session.signInWithGoogle(this@MainActivity, AppSettings.googleWebClientId).onFailure { signInError.value = it.message }
            // Reset after either outcome, since onFailure only records the message and does not
            // throw.
            signingIn.value = false
        }
    }

    fun signOut() {
        scope.launch { session.unregisterPushToken(this@MainActivity) }
    }

    @Deprecated("The platform's back, as the start driver presses it.")
    override fun onBackPressed() {
        // Back pops one screen; only at the root does the platform close the activity.
        if (!navigation.popBackStack()) super.onBackPressed()
    }

    override fun onDestroy() {
        // Disconnects before cancelling the scope and disposing the composition, and does all of
        // this before the platform's own teardown.
        pusher.disconnect()
        scope.cancel()
        composition.dispose()
        super.onDestroy()
    }
}
