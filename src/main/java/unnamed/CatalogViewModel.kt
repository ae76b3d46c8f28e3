@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl as pc0
import kotlinx.coroutines.flow.MutableSharedFlow as lo3
import kotlinx.coroutines.flow.MutableStateFlow as nu3
import kotlinx.coroutines.flow.SharedFlow as h63
import kotlinx.coroutines.flow.StateFlow as j63
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationFilterViewModel(
    val api: vy,
    val preferences: wb1,
    val navigator: in1,
    val scopeProvider: kd2,
    val loadingFlag: en3
) : fg4() {
    val uiState: nu3<az> = nu3(
        az(zy.All, null, null, emptyList<Any?>(), false, null, null, false, null)
    )
    val stateFlow: j63<az> = uiState.asStateFlow()
    val events: lo3<Any?> = lo3()
    val eventChannel: h63<Any?> = events.asSharedFlow()

    fun loadFiltered(pc: pc0): Any? {
        val f = uiState
        // A brand id is sent only while the filter is Brand; any other filter sends null.
        val brandId = if ((f.value as az).a == zy.Brand) (f.value as az).b else null
        val repository = api
        return repository.b.i(u44(repository, brandId, null, 8), pc)
    }

    fun reloadAll() {
        val f = uiState
        // Returns early when the current state's e is true, so a repeated call starts no second
        // job.
        if ((f.value as az).e) return
        var value: Any?
        while (true) {
            value = f.value
            // f.value is re-read and f.j is called again until it returns true.
            if (f.compareAndSet(value, az.a(value as az, null, null, null, null, true, null, null, false, null, 463))) break
        }
        ll4.q(this).launch(block = xi(this, null, 3))
    }

    fun setFilter(filterType: zy, brandId: Int?, query: String?) {
        val f = uiState
        val value = f.value as az
        // Same filter with items already loaded: only the text changes, no reload
        if (value.a == filterType && value.b == brandId && !value.d.isEmpty()) {
            while (true) {
                val current = f.value
                if (f.compareAndSet(current, az.a(current as az, null, null, query, null, false, null, null, false, null, 507))) return
            }
        }
        while (true) {
            val current = f.value
            // A new filter or brand replaces the list with an empty one before reloading.
            if (f.compareAndSet(current, az.a(current as az, filterType, brandId, query, emptyList<Any?>(), false, null, null, false, null, 464))) break
        }
        reloadAll()
    }

    /**
     * Loads through loadFiltered, stores the resulting list in uiState and returns it.
     */
    fun refreshList(pc: pc0): Any? {
        var frame: bz? = null
        if (pc is bz) {
            val label = pc.i
            if ((label and Int.MIN_VALUE) != 0) {
                pc.i = label - Int.MIN_VALUE
                frame = pc
            }
        }
        val state = frame ?: bz(this, pc)
        var outcome = state.g
        when (state.i) {
            0 -> {
                h50.W(outcome)
                state.i = 1
                outcome = loadFiltered(state)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> h50.W(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val list = outcome as List<*>
        val f = uiState
        var value: Any?
        do {
            // Retries with a fresh f.value until f.j accepts the new state.
            value = f.value
        } while (!f.compareAndSet(value, az.a(value as az, null, null, null, list, false, null, null, false, null, 503)))
        return outcome
    }
}
