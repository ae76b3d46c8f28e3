/*
 * Holds the catalog screen's state in a MutableStateFlow, exposed read-only as stateFlow, beside a
 * SharedFlow for events. setFilter decides whether a reload is needed. reloadAll marks the state
 * as loading and launches CatalogReload, which suspends in refreshList until loadFiltered has
 * returned the list. Every write copies the current state through copyWithMask and retries
 * compareAndSet until it succeeds, so a field changed by another writer in between is not
 * overwritten with a stale value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CatalogViewModel(
    val api: CatalogRepositoryImpl,
    val preferences: CatalogPreferences,
    val navigator: CatalogNavigator,
    val scopeProvider: CatalogScopeProvider,
    val loadingFlag: CatalogLoadingFlag
) : ViewModel() {
    /**
     * The starting state has the All filter, an empty list and no loading, so the first setFilter
     * call always reloads.
     */
    val uiState: MutableStateFlow<CatalogUiState> = MutableStateFlow(
        CatalogUiState(CatalogFilterType.All, null, null, emptyList<Any?>(), false, null, null, false, null)
    )
    val stateFlow: StateFlow<CatalogUiState> = uiState.asStateFlow()
    /**
     * Created without replay, so a collector only receives events emitted after it subscribes.
     */
    val events: MutableSharedFlow<Any?> = MutableSharedFlow()
    val eventChannel: SharedFlow<Any?> = events.asSharedFlow()

    fun loadFiltered(pc: ContinuationImpl): Any? {
        val f = uiState
        // A brand id is sent only while the filter is Brand; any other filter sends null.
        val brandId = if ((f.value as CatalogUiState).filterType == CatalogFilterType.Brand) (f.value as CatalogUiState).brandId else null
        val repository = api
        // The result is either the list or COROUTINE_SUSPENDED, in which case pc is resumed with
        // the list later.
        return repository.callRunner.run(CatalogListCall(repository, brandId, null, 8), pc)
    }

    fun reloadAll() {
        val f = uiState
        // Returns early while the current state is loading, so a repeated call starts no second
        // job.
        if ((f.value as CatalogUiState).isLoading) return
        var value: Any?
        while (true) {
            value = f.value
            // f.value is re-read and compareAndSet is called again until it returns true.
            if (f.compareAndSet(value, CatalogUiState.copyWithMask(value as CatalogUiState, null, null, null, null, true, null, null, false, null, 463))) break
        }
        // CatalogReload clears isLoading when it finishes. Until then, further calls return at the
        // isLoading check above.
        viewModelScope.launch(block = CatalogReload(this, null, 3))
    }

    /**
     * Suppose the filter is Brand, brandId is 3 and 20 items are loaded. setFilter(Brand, 3, "x")
     * then only stores the query, while setFilter(Brand, 4, "x") empties the list and reloads.
     * When the list is empty, even the same filter reloads.
     */
    fun setFilter(filterType: CatalogFilterType, brandId: Int?, query: String?) {
        val f = uiState
        val value = f.value as CatalogUiState
        // Same filter with items already loaded: only the text changes, no reload
        if (value.filterType == filterType && value.brandId == brandId && !value.items.isEmpty()) {
            while (true) {
                val current = f.value
                if (f.compareAndSet(current, CatalogUiState.copyWithMask(current as CatalogUiState, null, null, query, null, false, null, null, false, null, 507))) return
            }
        }
        while (true) {
            val current = f.value
            // A new filter or brand replaces the list with an empty one before reloading.
            if (f.compareAndSet(current, CatalogUiState.copyWithMask(current as CatalogUiState, filterType, brandId, query, emptyList<Any?>(), false, null, null, false, null, 464))) break
        }
        reloadAll()
    }

    /**
     * Loads through loadFiltered, stores the resulting list in uiState and returns it.
     */
    fun refreshList(pc: ContinuationImpl): Any? {
        // Works like the other frames. Label 0 calls loadFiltered with the frame, and label 1 runs
        // after the frame has been resumed with the list.
        var frame: CatalogRefreshFrame? = null
        if (pc is CatalogRefreshFrame) {
            val label = pc.label
            if ((label and Int.MIN_VALUE) != 0) {
                pc.label = label - Int.MIN_VALUE
                frame = pc
            }
        }
        val state = frame ?: CatalogRefreshFrame(this, pc)
        var outcome = state.value
        when (state.label) {
            0 -> {
                Results.throwOnFailure(outcome)
                state.label = 1
                outcome = loadFiltered(state)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> Results.throwOnFailure(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The outcome is the list from CatalogListCall. Mask 503 replaces only items and leaves
        // isLoading for CatalogReload to clear.
        val list = outcome as List<*>
        val f = uiState
        var value: Any?
        do {
            // Retries with a fresh f.value until compareAndSet accepts the new state.
            value = f.value
        } while (!f.compareAndSet(value, CatalogUiState.copyWithMask(value as CatalogUiState, null, null, null, list, false, null, null, false, null, 503)))
        // The list is returned so the caller, CatalogReload, resumes with it.
        return outcome
    }
}
