package unnamed


/** What Google sign-in hands back: the account id, the ID token for the backend, the display name. */
data class GoogleSignInResult(val id: String, val idToken: String, val displayName: String?)

/** Google sign-in could not give a credential; the message is shown to the user. */
class SignInFailedException(message: String, cause: Throwable?) : Exception(message, cause)
