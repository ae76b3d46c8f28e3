// Stands for androidx.lifecycle's ViewModel (an AAR only here) under its minified name fg4, with
// ll4.q as viewModelScope; the scope runs on Dispatchers.Default (no main dispatcher on the JVM).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class fg4 {
    val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun clear() = viewModelScope.cancel()
}

object ll4 {
    @JvmStatic fun q(viewModel: fg4): CoroutineScope = viewModel.viewModelScope
}
