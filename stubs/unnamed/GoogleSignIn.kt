// Stands for Credential Manager with Google Play services (androidx.credentials and
// googleid): getCredential hands back a Google ID token credential for a test account, whose
// token is an unsigned JWT the backend replacement accepts; clearing the credential state works.
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.CancellationSignal
import java.util.Base64
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** CredentialManager. */
class CredentialClient(val activity: Activity) {
    companion object {
        /** The signed-in Google account the stand-in hands out (a test may change it). */
        @JvmField var sub = "google-test-1"
        @JvmField var email = "google.rider@example.test"
        @JvmField var name = "Google Rider"

        /** getCredential: a custom credential of the Google ID token type for the account. */
        @JvmStatic
        suspend fun getCredential(manager: CredentialClient, activity: Activity, request: CredentialRequest): CredentialResponse {
            val clientId = request.options.firstNotNullOfOrNull { (it as? GoogleIdOption)?.serverClientId ?: (it as? SignInWithGoogleOption)?.serverClientId }
                ?: throw NoCredentialAvailableException("No credential option")
            val encoder = Base64.getUrlEncoder().withoutPadding()
            fun part(json: String) = encoder.encodeToString(json.toByteArray())
            // Answers at once with no account picker, whereas Credential Manager shows one and
            // returns a token signed by Google; here the header says alg none, the signature part
            // is a literal, and the account is always the companion's fixed one.
            val token = part("""{"alg":"none","typ":"JWT"}""") + "." +
                part("""{"sub":"$sub","email":"$email","name":"$name","aud":"$clientId"}""") + ".sig"
            val prefix = "com.google.android.libraries.identity.googleid."
            val data = Bundle()
            data.putString(prefix + "BUNDLE_KEY_ID", email)
            data.putString(prefix + "BUNDLE_KEY_ID_TOKEN", token)
            data.putString(prefix + "BUNDLE_KEY_DISPLAY_NAME", name)
            return CredentialResponse(CustomStoredCredential(prefix + "TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data))
        }
    }
}

/** GetCredentialRequest. */
class CredentialRequest(val options: List<Any>)

/** GetCredentialResponse. */
class CredentialResponse(val credential: StoredCredential)

/** GetGoogleIdOption. */
class GoogleIdOption(val serverClientId: String)

/** GetSignInWithGoogleOption. */
class SignInWithGoogleOption(val serverClientId: String)

/** NoCredentialException. */
class NoCredentialAvailableException(message: String?) : Exception(message)

/** Credential: its type and data. */
open class StoredCredential(val type: String, val data: Bundle)

/** CustomCredential. */
class CustomStoredCredential(type: String, data: Bundle) : StoredCredential(type, data)

/** GoogleIdTokenCredential. */
class GoogleIdTokenCredentialData(val id: String, val idToken: String, val displayName: String?, val familyName: String?, val givenName: String?, val profilePictureUri: Any?, val phoneNumber: String?)

/** GoogleIdTokenParsingException. */
class GoogleIdParseException(cause: Throwable) : Exception(cause)

/** ClearCredentialStateRequest. */
class ClearStateRequest

/** ClearCredentialException (no provider). */
class ClearError : Exception("No provider for clearing the credential state")

/** The executor the provider calls back on. */
class ClearResultReceiver : Executor {
    override fun execute(command: Runnable) = command.run()
}

/** CredentialManagerCallback resuming clearCredentialState's continuation. */
class ClearResultCallback(private val continuation: CancellableContinuation<Unit>, val kind: Byte) {
    fun onResult(result: Any?) = continuation.resume(Unit)
    fun onError(error: Exception) = continuation.resumeWithException(error)
}

/** Cancels the provider's call when the coroutine is cancelled. */
class SignalCanceller(private val signal: CancellationSignal, val kind: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = signal.cancel()
}

/** The Play services credential provider; clearing the state always succeeds. */
class ClearCredentialProvider {
    /**
     * Always reports success at once on the given executor; the Play services provider calls into
     * Google Play services, which can fail.
     */
    fun onClearCredential(request: ClearStateRequest, signal: CancellationSignal, executor: Executor, callback: ClearResultCallback) {
        executor.execute { callback.onResult(null) }
    }
}

/** CredentialProviderFactory: finds the provider for a request type. */
class ProviderLookup(val activity: Activity, val kind: Byte) {
    companion object {
        /**
         * Never null here; the real factory gives null when the device has no provider for the
         * request.
         */
        @JvmStatic fun find(lookup: ProviderLookup, type: String): ClearCredentialProvider? = ClearCredentialProvider()
    }
}
