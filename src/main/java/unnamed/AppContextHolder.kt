/*
 * Holds the application context that App sets at start, plus composable helpers. Two lambdas draw
 * the fixed texts "Title" and "Error". The three lambda functions ignore composer and wrap key and
 * lambda in a new ComposableContent on every call.
 */
package unnamed

import android.content.Context

/** The application context (set at start) and the composable-lambda helper the screens call. */
object AppContextHolder {
    /**
     * Reading this before App.onCreate sets it throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    /** The reminder form's title label and the error dialog's title. */
    @JvmField val titleLabel: (Any?, Any?) -> Any? = { c, _ -> Text.text("Title", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c as Composer, 0, 0, 0) }
    @JvmField val errorTitle: (Any?, Any?) -> Any? = { c, _ -> Text.text("Error", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c as Composer, 0, 0, 0) }

    @JvmStatic fun composableLambda(key: Int, lambda: Any, composer: Composer) = ComposableContent(key, lambda)
    @JvmStatic fun rememberLambda(key: Int, lambda: Any, composer: Composer) = ComposableContent(key, lambda)
    @JvmStatic fun lambda(key: Int, lambda: Any, composer: Composer) = ComposableContent(key, lambda)
}
