// Stands for androidx.lifecycle's ViewModel (an AAR only here) with its viewModelScope; the scope
// runs on Dispatchers.Default (no main dispatcher on the JVM).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class ViewModel {
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Public here and only cancels the scope, while androidx's clear() is internal to the library
     * and also calls onCleared(), which this stub lacks.
     */
    fun clear() = scope.cancel()
}

val ViewModel.viewModelScope: CoroutineScope get() = scope
