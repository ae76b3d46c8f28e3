/*
 * Throws for unset lateinit properties, supplies the Delete icon content, and runs account
 * deletion for a button. On invoke, TwoStateCallback sets busy and clears error on the calling
 * thread. It then starts deleteAccount in a new scope on the default dispatcher and returns Unit
 * at once, without waiting. busy is cleared after success, failure or cancellation alike.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** The app's statics NotificationLambda reads: the throw of an unset lateinit and the notification row's trailing icon (its action: delete). */
object AppStatics {
    @JvmStatic fun throwUninitialized(name: String): Nothing = throw kotlin.UninitializedPropertyAccessException("lateinit property $name has not been initialized")
    @JvmField val ICON_CONTENT = ComposableContent(0, { c: Any?, _: Any? -> IconContents.icon("Delete", c as Composer) })
}

/**
 * The delete-account button's click: busy (first) is set while the account is deleted at the
 * backend, after which the session ends; a failure's message goes to error (second).
 */
class TwoStateCallback(val busy: MutableStateHolder, val error: MutableStateHolder, val kind: Byte) : Supplier<Any?>, Callback {
    override fun invoke(): Any? {
        busy.setValue(true)
        error.setValue(null)
        val session = GlobalContext.get().get<AuthRepository>() as AuthSessionManager
        CoroutineScope(Dispatchers.Default).launch {
            try {
                session.deleteAccount()
            } catch (e: Exception) {
                // Cancellation is rethrown, so it ends the coroutine without being shown as an
                // error message.
                if (e is CancellationException) throw e
                error.setValue(e.message)
            } finally {
                busy.setValue(false)
            }
        }
        return Unit
    }
}
