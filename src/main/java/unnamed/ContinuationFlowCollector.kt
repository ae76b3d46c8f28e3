/*
 * Lets hand-written state machines act as flow collectors. emit hands its own continuation to
 * emitWith. If emitWith returns COROUTINE_SUSPENDED the caller suspends, and any other return
 * completes emit at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx's FlowCollector as the tree's hand-compiled collectors implement it: emitWith is emit with
 * an explicit continuation, returning COROUTINE_SUSPENDED when it suspends.
 */
interface ContinuationFlowCollector : FlowCollector<Any?> {
    fun emitWith(value: Any?, continuation: Continuation<*>): Any?

    override suspend fun emit(value: Any?) = suspendCoroutineUninterceptedOrReturn<Unit> { emitWith(value, it) }
}
