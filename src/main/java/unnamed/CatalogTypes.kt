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

// The catalog's own classes under their short names (NotificationFilterViewModel is its view model).

/** The catalog repository: a the API client, b runs its calls off the caller's thread. */
class vy(val a: EvnoVikApiClient) : CatalogRepository, SearchRepository {
    val b = CallRunner()
}

/** Runs a call on the IO dispatcher; i takes the caller's continuation. */
class CallRunner {
    fun i(block: suspend (CoroutineScope) -> Any?, continuation: Continuation<*>): Any? =
        (suspend { withContext(Dispatchers.IO) { block(this) } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** The catalog's list call: kind 8 lists the catalog's motorcycles, of one brand when brandId is set. */
class u44(val repository: vy, val brandId: Int?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.a.listMotorcycles(brandId = brandId, perPage = 100)?.data.orEmpty()
}

/** The catalog's filter. */
enum class zy { All, Brand }

/**
 * The catalog screen's state: a filter, b brand id, c search text, d items, e loading, f error,
 * g and h unnamed (carried), i the selected motorcycle.
 */
data class az(
    val a: zy, val b: Int?, val c: String?, val d: List<*>, val e: Boolean,
    val f: String?, val g: Any?, val h: Boolean, val i: Any?,
) {
    companion object {
        /** copy with a mask: each set bit keeps the old field (1 a, 2 b, 4 c ... 256 i). */
        @JvmStatic
        fun a(s: az, a: zy?, b: Int?, c: String?, d: List<*>?, e: Boolean, f: String?, g: Any?, h: Boolean, i: Any?, mask: Int) = az(
            if (mask and 1 != 0) s.a else a!!, if (mask and 2 != 0) s.b else b, if (mask and 4 != 0) s.c else c,
            if (mask and 8 != 0) s.d else d!!, if (mask and 16 != 0) s.e else e, if (mask and 32 != 0) s.f else f,
            if (mask and 64 != 0) s.g else g, if (mask and 128 != 0) s.h else h, if (mask and 256 != 0) s.i else i,
        )
    }
}

/** The frame of NotificationFilterViewModel.refreshList: g the result, i the label. */
class bz(val owner: NotificationFilterViewModel, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var g: Any? = null
    var i = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        g = if (result.isSuccess) result.getOrNull() else result
        i = i or Int.MIN_VALUE
        return owner.refreshList(this)
    }
}

/** The catalog view model's reload (kind 3): the list, then loading off, or the error. */
class xi(val owner: Any?, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner as NotificationFilterViewModel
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
            if (vm.uiState.compareAndSet(value, az.a(value, null, null, null, null, false, error, null, false, null, 463))) break
        }
    }
}

/** Collaborators the catalog view model is built with and never calls. */
class wb1
class in1
class kd2
class en3
