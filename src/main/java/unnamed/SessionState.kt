/*
 * Models the session's lifecycle as a closed set of states, plus one-off events and the exception
 * used when a call needs a session that is absent.
 */
package unnamed

import id.evnovik.mobile.shared.api.UserProfileResponse

/** Where the session stands: being restored, signed out (with a reason), signed in, or failed. */
sealed class SessionState {
    object Loading : SessionState()

    /**
     * errorMessage is nullable, so a sign-out can carry no reason.
     */
    data class SignedOut(val errorMessage: String?) : SessionState()

    data class SignedIn(val profile: UserProfileResponse?) : SessionState()

    data class Failed(val message: String) : SessionState()
}

/** One-off session events for the screen, such as the message of a rejected session. */
sealed class SessionEvent {
    data class Error(val message: String) : SessionEvent()
}

/** Thrown when a call needs a session and there is none, or the backend ended it. */
class SessionException(cause: Throwable?) : Exception("No valid session", cause)

/** A holder of signed-in state that sign-out resets. */
interface MaintenanceStateHolder {
    fun reset()
}
