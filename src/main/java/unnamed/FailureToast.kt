/*
 * Shows a short toast with the message from any thread by posting it to the main looper, and
 * returns Unit at once without waiting for the toast.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows a failed action's message as a toast on the main thread (ShareIntentLambda's `toast`). */
object FailureToast {
    fun report(message: String, error: Throwable?): Any {
        val context = AppContextHolder.appContext
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        return Unit
    }
}
