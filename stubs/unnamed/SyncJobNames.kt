// Stand-ins for the library internals NotificationsSyncJob's library kinds reach under minified
// names: x20/aq for Material3's tooltip show, the DataStore data-flow pieces (kind 1), a gate
// (kind 2), Job.join (kind 4) and a node task (kind 5). Nothing in the tree starts kinds 1, 2, 4
// or 5; these only carry what the bodies read.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** A step that suspends with an explicit continuation. */
fun interface SuspendStep {
    fun e(continuation: Continuation<*>): Any?
}

/** Runs block for the tooltip's flag owner (the tooltip's release). */
object x20 {
    @Suppress("UNCHECKED_CAST")
    fun o(flag: Any?, block: suspend () -> Unit, continuation: Continuation<*>): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The tooltip's release: dismisses it. */
class aq(val tooltip: j74, completion: Continuation<*>?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() = tooltip.dismiss()
}

/** withContext with an explicit continuation. */
object ms1 {
    @JvmField val a = "offset"
    @JvmField val b_2 = "size"

    @Suppress("UNCHECKED_CAST")
    fun I(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?, continuation: Continuation<*>): Any? =
        (suspend { withContext(context) { block(this) } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

// DataStore: its states (ju3: ih0 data, sb4 uninitialized, d63 read failure, e21 final), the store
// (li0: i its scope, n.h its state flow) and the pieces of its data flow chain.
open class ju3
class ih0(val b: Any?) : ju3()
class sb4 : ju3()
class d63(val b: Throwable) : ju3()
class e21 : ju3()
class DataStoreCache(val h: Any?)
class li0(val i: CoroutineScope, val n: DataStoreCache)
class ci0(val store: li0, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
class jr(val arity: Int, completion: Continuation<*>?, val kind: Int)
class t44(val state: ju3, completion: Continuation<*>?, val kind: Int)
class wh0(val store: li0, completion: Continuation<*>?)
class yh0(val upstream: k41, val kind: Int)
class k41(val upstream: Any?, val operation: Any?, val kind: Int) {
    fun b(collector: ContinuationFlowCollector, continuation: Continuation<*>): Any? = Unit
}
class o44(val g: Throwable) : ContinuationFlowCollector {
    override fun emitWith(value: Any?, continuation: Continuation<*>): Any? = throw g
}

// Kind 2: an event whose gate g is awaited after rv's d.
class bl4(val g: SuspendStep)
class lw
class ie0
object fh2 { val a = Unit }
class rv(val context: ie0, val source: lw, val gate: SuspendStep, val flags: Long) {
    fun d(value: Boolean, continuation: Continuation<*>): Any? = Unit
}

// Kind 4: a job to join; kind 5: a node with a preparation x and a cleanup y around a task.
interface ot1 {
    fun f0(continuation: Continuation<*>): Any?
}
class z04(val x: SuspendStep?, val y: SuspendStep?)
fun interface t04 {
    fun a(node: z04, continuation: Continuation<*>): Any?
}
