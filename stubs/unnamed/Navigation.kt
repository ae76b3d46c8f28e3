// Stand-in for Navigation Compose (NavHostController, its saved back-stack state, NavHost), which
// can't be had here: a back stack of routes whose top the root screen shows.
package unnamed

import android.content.Context
import android.os.Bundle

/** NavHostController: the back stack of routes; a change recomposes what shows the top. */
class NavigationHelper(@JvmField val context: Context) {
    @JvmField val backStackState = NavBackStackState()
    @JvmField var deepLinkHandled = false
    private val stack = StateCell(listOf<String>())

    /**
     * This is null at the start route, whereas Navigation Compose's controller reports the start
     * destination there.
     */
    val currentRoute: String? get() = (stack.value as List<*>).lastOrNull() as String?

    fun navigate(route: String) {
        stack.value = (stack.value as List<*>) + route
    }

    /** Drops the top route; false at the start route (the empty stack, whose screen the root chooses). */
    fun popBackStack(): Boolean {
        val routes = stack.value as List<*>
        if (routes.isEmpty()) return false
        stack.value = routes.dropLast(1)
        return true
    }
}

/** The controller's saved navigator state and back stack, kept for restoring. */
class NavBackStackState {
    @JvmField var navigatorStateToRestore: Bundle? = null
    @JvmField var backStackToRestore: Array<Bundle>? = null
    @JvmField val backStackMap = LinkedHashMap<Int, String?>()
    @JvmField val backStackStates = LinkedHashMap<String, ObjectDeque>()
}

/** NavBackStackEntryState: one saved entry. */
class BackStackEntryState(@JvmField val state: Bundle)

/** An array deque under the name the files use. */
class ObjectDeque(capacity: Int) : java.util.ArrayDeque<Any?>(capacity)

object NavigationHelpers {
    @JvmStatic
    fun createHelper(context: Context) = NavigationHelper(context)
}

object BundleLists {
    /** The parcelable list saved under key, as Bundles. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getBundleList(key: String, bundle: Bundle): List<Bundle> =
        bundle.getParcelableArrayList<Bundle>(key) ?: SavedStateErrors.keyNotFound(key)
}

object SavedStateErrors {
    @JvmStatic
    fun keyNotFound(key: String): Nothing = throw IllegalArgumentException("No saved state was found associated with the key '$key'.")
}
