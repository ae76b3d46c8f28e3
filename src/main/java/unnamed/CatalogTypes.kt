/*
 * Building blocks of the catalog screen's loading. A reload runs CatalogReload on the view model's
 * scope. CatalogReload suspends in CatalogViewModel.refreshList, which gets its list through
 * CallRunner and CatalogListCall on the IO dispatcher. CatalogRefreshFrame keeps refreshList's
 * place across that suspension. All state writes go through CatalogUiState.copyWithMask, and
 * failures other than cancellation become the state's error text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import id.evnovik.mobile.shared.api.EvnoVikApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// The catalog's own classes (CatalogViewModel is its view model).

/** The catalog repository: api the API client, callRunner runs its calls off the caller's thread. */
class CatalogRepositoryImpl(val api: EvnoVikApiClient) : CatalogRepository, SearchRepository {
    /**
     * A CallRunner has no fields, so a single instance can serve all of the repository's calls.
     */
    val callRunner = CallRunner()
}

/** Runs a call on the IO dispatcher; run takes the caller's continuation. */
class CallRunner {
    /**
     * The wrapper is started on the caller's thread and returns either its value or
     * COROUTINE_SUSPENDED. Because withContext moves block to Dispatchers.IO, the result can reach
     * continuation later.
     */
    fun run(block: suspend (CoroutineScope) -> Any?, continuation: Continuation<*>): Any? =
        (suspend { withContext(Dispatchers.IO) { block(this) } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** The catalog's list call: kind 8 lists the catalog's motorcycles, of one brand when brandId is set. */
class CatalogListCall(val repository: CatalogRepositoryImpl, val brandId: Int?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * This is one request with perPage = 100. A null response or null data gives an empty list,
     * never null.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.api.listMotorcycles(brandId = brandId, perPage = 100)?.data.orEmpty()
}

/** The catalog's filter. */
enum class CatalogFilterType { All, Brand }

/**
 * The catalog screen's state: the filter, its brand id, the search text, the items, whether they
 * are loading, the error, g and h unnamed (carried), the selected motorcycle.
 */
data class CatalogUiState(
    val filterType: CatalogFilterType, val brandId: Int?, val query: String?, val items: List<*>, val isLoading: Boolean,
    val error: String?, val g: Any?, val h: Boolean, val selected: Any?,
) {
    /**
     * Each set mask bit keeps the old field. For example, 463 = 1+2+4+8+64+128+256 replaces only
     * isLoading and error, and 503 replaces only items. When bit 1 or bit 8 is clear, a null
     * filterType or items throws NullPointerException.
     */
    companion object {
        /** copy with a mask: each set bit keeps the old field (1 filterType, 2 brandId, 4 query ... 256 selected). */
        @JvmStatic
        fun copyWithMask(s: CatalogUiState, filterType: CatalogFilterType?, brandId: Int?, query: String?, items: List<*>?, isLoading: Boolean, error: String?, g: Any?, h: Boolean, selected: Any?, mask: Int) = CatalogUiState(
            if (mask and 1 != 0) s.filterType else filterType!!, if (mask and 2 != 0) s.brandId else brandId, if (mask and 4 != 0) s.query else query,
            if (mask and 8 != 0) s.items else items!!, if (mask and 16 != 0) s.isLoading else isLoading, if (mask and 32 != 0) s.error else error,
            if (mask and 64 != 0) s.g else g, if (mask and 128 != 0) s.h else h, if (mask and 256 != 0) s.selected else selected,
        )
    }
}

/** The frame of CatalogViewModel.refreshList: the resumed value and the label. */
class CatalogRefreshFrame(val owner: CatalogViewModel, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var value: Any? = null
    var label = 0

    /**
     * A success stores its value, and a failure stores the Result itself so that refreshList's
     * throwOnFailure can rethrow it. The sign bit tells refreshList to reuse this frame.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        value = if (result.isSuccess) result.getOrNull() else result
        label = label or Int.MIN_VALUE
        return owner.refreshList(this)
    }
}

/** The catalog view model's reload (kind 3): the list, then loading off, or the error. */
class CatalogReload(val owner: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner as CatalogViewModel
        val error = try {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { vm.refreshList(it as ContinuationImpl) }
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.appendCause(LogUtils.formatError("Could not load the catalog", e), e)
        }
        while (true) {
            val value = vm.uiState.value
            // Mask 463 writes only isLoading false and the error, which is null after a successful
            // load.
            if (vm.uiState.compareAndSet(value, CatalogUiState.copyWithMask(value, null, null, null, null, false, error, null, false, null, 463))) break
        }
    }
}

/** Collaborators the catalog view model is built with and never calls. */
class CatalogPreferences
class CatalogNavigator
class CatalogScopeProvider
class CatalogLoadingFlag
