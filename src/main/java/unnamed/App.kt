/*
 * On creation, records the app in AppContextHolder, stops any running Koin instance and starts
 * Koin with two modules built by NavStateRestoreFunction and FunctionDispatcher. The context is
 * stored first, so the module definitions can already read it.
 */
package unnamed

import android.app.Application
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The app: sets the app context, then starts Koin with the app's module and the Android context. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.appContext = this
        // A host that creates the Application again in one process (Robolectric, per test) finds
        // Koin started: the earlier one is stopped first.
        stopKoin()
        startKoin {
            modules(
                module { NavStateRestoreFunction(this@App, 0).invoke(this) },
                module { FunctionDispatcher(13).invoke(this) },
            )
        }
    }
}
