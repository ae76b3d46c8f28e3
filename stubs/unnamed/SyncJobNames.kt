/*
 * FlowOperator.collect below returns Unit at once without calling the collector, so nothing is
 * ever emitted through this chain; a real flow's collect hands each upstream value to the
 * collector and returns only when the upstream completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Stand-ins for the library internals NotificationsSyncJob's library kinds reach: TooltipReleaseRunner
// and TooltipDismissBlock for Material3's tooltip show, the DataStore data-flow pieces (kind 1), a gate
// (kind 2), Job.join (kind 4) and a node task (kind 5). Nothing in the tree starts kinds 1, 2, 4
// or 5; these only carry what the bodies read.
package unnamed

import androidx.datastore.core.State as DataStoreState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** A step that suspends with an explicit continuation. */
fun interface SuspendStep {
    fun run(continuation: Continuation<*>): Any?
}

/** Runs block for the tooltip's flag owner (the tooltip's release). */
object TooltipReleaseRunner {
    @Suppress("UNCHECKED_CAST")
    fun runRelease(flag: Any?, block: suspend () -> Unit, continuation: Continuation<*>): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The tooltip's release: dismisses it. */
class TooltipDismissBlock(val tooltip: TooltipState, completion: Continuation<*>?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() = tooltip.dismiss()
}

/** withContext with an explicit continuation, and the offset and size keys FunctionDispatcher writes. */
object Builders {
    @JvmField val offsetKey = "offset"
    @JvmField val sizeKey = "size"

    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?, continuation: Continuation<*>): Any? =
        (suspend { withContext(context) { block(this) } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

// DataStore: its states are DataStore's own (androidx.datastore.core's State, Data, UnInitialized,
// ReadException, Final); the store (DataStoreImpl: its scope, inMemoryCache.h its state flow) and the
// pieces of its data flow chain; ThrowingCollector is kotlinx.coroutines' internal one (emitAll's
// ensureActive throws its e) over ContinuationFlowCollector.
class DataStoreCache(val h: Any?)
class DataStoreImpl(val scope: CoroutineScope, val inMemoryCache: DataStoreCache)
class DataStoreReadState(val store: DataStoreImpl, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
class NotFinalPredicate(val arity: Int, completion: Continuation<*>?, val kind: Int)
class StaleDataPredicate(val state: DataStoreState<*>, completion: Continuation<*>?, val kind: Int)
class DecrementCollectorBlock(val store: DataStoreImpl, completion: Continuation<*>?)
class DataValueFlow(val upstream: FlowOperator, val kind: Int)
class FlowOperator(val upstream: Any?, val operation: Any?, val kind: Int) {
    fun collect(collector: ContinuationFlowCollector, continuation: Continuation<*>): Any? = Unit
}
class ThrowingCollector(val e: Throwable) : ContinuationFlowCollector {
    override fun emitWith(value: Any?, continuation: Continuation<*>): Any? = throw e
}

// Kind 2: an event whose gate is awaited after GateSignal's signal.
class GatedEvent(val gate: SuspendStep)
class GateSource
class GateContext
object GateDefaults { val marker = Unit }
class GateSignal(val context: GateContext, val source: GateSource, val gate: SuspendStep, val flags: Long) {
    fun signal(value: Boolean, continuation: Continuation<*>): Any? = Unit
}

// Kind 4: a job to join; kind 5: a node with a preparation and a cleanup around a task.
interface JoinableJob {
    fun join(continuation: Continuation<*>): Any?
}
class TaskNode(val prepare: SuspendStep?, val cleanup: SuspendStep?)
fun interface NodeTask {
    fun run(node: TaskNode, continuation: Continuation<*>): Any?
}
