/*
 * Keeps the signed-in session and publishes it through sessionState, one-off error messages
 * through events, and a loading flag through isLoading. restoreSession, signInWithGoogle, logout,
 * deleteAccount and unregisterPushToken all read or write the tokens in sessionStorage. Backend
 * calls that need a token go through withAccessToken: on an auth failure or invalid session,
 * handleError emits an error event and then calls clearSession. clearSession drops the stored push
 * token and session tokens, resets every registered holder and sets the state to SignedOut.
 */
package unnamed

import android.app.Activity
import android.util.Log
import id.evnovik.mobile.shared.api.ApiSessionStorage
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import id.evnovik.mobile.shared.api.UserProfileResponse
import id.evnovik.mobile.shared.api.sessionTokens
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AuthSessionManager(
    private val apiClient: EvnoVikApiClient,
    private val sessionStorage: ApiSessionStorage,
    private val preferences: AppPreferences,
) : AuthRepository {
    /**
     * Starts as Loading and stays there until restoreSession or a sign-in sets a result.
     */
    private val mutableSessionState = MutableStateFlow<SessionState>(SessionState.Loading)
    val sessionState: StateFlow<SessionState> = FlowConverter.readOnly(mutableSessionState)

    /**
     * restoreSession and handleError offer error events here; collectors read them through events.
     */
    private val sessionEvents = EventQueues.create(4, 5, null)
    val events = EventFlow(sessionEvents)

    private val mutableIsLoading = MutableStateFlow<Boolean>(false)
    val isLoading: StateFlow<Boolean> = FlowConverter.readOnly(mutableIsLoading)

    /**
     * clearSession resets these in the order they were added, and resets a holder added twice
     * twice.
     */
    private val logoutCallbacks = ArrayList<MaintenanceStateHolder>()

    suspend fun logout() {
        // The refresh token and the stored push token are sent as empty strings when absent. The
        // block returns null because its result is unused. With no stored tokens, withAccessToken
        // throws and clearSession is not reached here.
        withAccessToken { token ->
            apiClient.logout(sessionStorage.readTokens()?.refreshToken ?: "", preferences.sharedPreferences.getString("fcm_token", null) ?: "", token)
            null
        }
        clearSession()
    }

    suspend fun restoreSession() {
        // Loading is set first, so observers see a restore in progress even when it ends at once.
        mutableSessionState.value = SessionState.Loading
        try {
            val storage = sessionStorage

            val savedTokens = storage.readTokens()
            if (savedTokens == null) {
                mutableSessionState.value = SessionState.SignedOut(null)
                return
            }

            val apiClient = apiClient

            // A successful profile fetch confirms that the saved access token still works.
            val currentUser = apiClient.getCurrentUser(savedTokens.accessToken)
            mutableSessionState.value = SessionState.SignedIn(currentUser)
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a failed
            // restore.
            throw ce
        } catch (e: Exception) {
            // Other errors, such as network failures, keep the stored tokens and end in Failed.
            // Only auth or invalid-session errors fall through to sign out.
            if (!LogUtils.isAuthFailure(e) && !LogUtils.isSessionInvalid(e)) {
                LogUtils.reportError("restore_session", e)
                val msg = StringResources.getString(emptyArray<Any>(), 0, AppContextHolder.appContext, R.string.session_restore_failed)
                mutableSessionState.value = SessionState.Failed(msg)
                return
            }

            val msg2 = LogUtils.userMessage(e) ?: StringResources.getString(emptyArray<Any>(), 0, AppContextHolder.appContext, R.string.session_expired)
            val diag = appendTokenInfo(msg2)
            // The tokens are cleared, so a later restore ends in SignedOut(null) rather than
            // retrying the same token.
            sessionStorage.clearTokens()
            sessionEvents.offer(SessionEvent.Error(diag))
            mutableSessionState.value = SessionState.SignedOut(errorMessage = msg2)
        }
    }

    /**
     * Every throwable, including a null credential failing at !! or a cancellation, is returned as
     * Result.failure.
     */
    suspend fun signInWithGoogle(activity: Activity, clientId: String): Result<UserProfileResponse?> = try {
        val cred = AppUtils.requestGoogleIdCredential(activity, clientId)
        val googleResponse = apiClient.loginWithGoogleIdToken(cred!!.idToken) ?: throw IllegalStateException("The sign-in service returned an empty response")

        val tokens = googleResponse.sessionTokens()
        // The tokens are saved before the profile fetch. If getCurrentUser then fails, they stay
        // stored while the state is unchanged.
        sessionStorage.saveTokens(tokens)

        val userProfile = apiClient.getCurrentUser(tokens.accessToken)
        mutableSessionState.value = SessionState.SignedIn(userProfile)
        Result.success(userProfile)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun unregisterPushToken(activity: Activity?) {
        val savedTokens = sessionStorage.readTokens()
        val fcmToken = preferences.sharedPreferences.getString("fcm_token", null)
        // The backend is called only when both the push token and the session tokens exist. A
        // failure is logged and reported but does not stop the sign-out.
        if (fcmToken != null && savedTokens != null) {
            try {
                apiClient.unregisterDevice(fcmToken, savedTokens.accessToken)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                Log.w("ExampleAppPush", "Unable to remove the device token", e)
                LogUtils.reportError("unregister_device", e)
            }
        }
        // This runs whether or not the device was unregistered.
        clearSession()
        if (activity != null) {
            try {
                AppUtils.clearCredentialState(activity)
            } catch (e: Throwable) {
                // Errors while clearing the credential state are ignored.
            }
        }
    }

    /** Registers a holder that sign-out resets. */
    fun registerLogoutCallback(holder: MaintenanceStateHolder) {
        logoutCallbacks.add(holder)
    }

    /**
     * The push token and the session tokens are removed before the holders are reset and SignedOut
     * is published.
     */
    suspend fun clearSession() {
        preferences.sharedPreferences.edit().remove("fcm_token").apply()
        sessionStorage.clearTokens()

        mutableIsLoading.value = false

        for (element in logoutCallbacks) {
            element.reset()
        }

        mutableSessionState.value = SessionState.SignedOut(null)
    }

    /** Deletes the account at the backend, then ends the session. */
    suspend fun deleteAccount() {
        // Auth errors here already clear the session through handleError. Any other exception
        // skips clearSession.
        withAccessToken { apiClient.deleteAccount(it) }
        clearSession()
    }

    /**
     * With no stored tokens, it throws SessionException(null) without calling the block.
     */
    suspend fun <T> withAccessToken(block: suspend (String) -> T): T {
        val tokens = sessionStorage.readTokens() ?: throw SessionException(null)
        return try {
            block(tokens.accessToken)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            // Errors that are not auth failures propagate unchanged and leave the session as it
            // is.
            if (!LogUtils.isAuthFailure(e) && !LogUtils.isSessionInvalid(e)) throw e
            handleError(e)
            // The original error is wrapped, so callers can tell that the session ended.
            throw SessionException(e)
        }
    }

    private suspend fun handleError(e: Exception) {
        val msg = LogUtils.userMessage(e) ?: StringResources.getString(emptyArray<Any>(), 0, AppContextHolder.appContext, R.string.session_expired)
        val diag = appendTokenInfo(msg)
        sessionEvents.offer(SessionEvent.Error(diag))
        clearSession()
    }

    // The message is returned unchanged; no token details are added.
    private suspend fun appendTokenInfo(msg: String): String {
        return msg
    }

    /**
     * Reads only local storage and returns null when no tokens are saved.
     */
    suspend fun readAccessToken(): String? {
        val tokens = sessionStorage.readTokens()
        return tokens?.accessToken
    }
}
