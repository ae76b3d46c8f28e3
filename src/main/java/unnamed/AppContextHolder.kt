package unnamed

import android.content.Context

/** The application context (set at start) and the composable-lambda helper the screens call. */
object AppContextHolder {
    lateinit var appContext: Context

    @JvmStatic fun composableLambda(key: Int, lambda: Any, composer: Composer) = ComposableContent(key, lambda)
    @JvmStatic fun rememberLambda(key: Int, lambda: Any, composer: Composer) = ComposableContent(key, lambda)
    @JvmStatic fun lambda(key: Int, lambda: Any, composer: Composer) = ComposableContent(key, lambda)
}
