/*
 * Two float offsets are sent as a single Long through a gesture node's event channel. The
 * coroutine suspends if send suspends, and started tells invokeSuspend whether it is on its first
 * pass or a resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Sends offsetX and offsetY to sink.eventChannel packed into one Long.
 */
class PackedOffsetSendJob(
    val sink: GestureChannelNode,
    val offsetX: Float,
    val offsetY: Float,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    var started: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PackedOffsetSendJob(sink, offsetX, offsetY, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as PackedOffsetSendJob).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (started) {
            if (!started) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(result)
        } else {
            // Example: offsetX 1.0f has raw bits 0x3F800000, so with offsetY 0.0f the packed value
            // is 0x3F80000000000000. The mask on y stops a negative y's sign bits from spreading
            // into x's half.
            throwOnFailure(result)
            // x in the high 32 bits, y in the low 32 bits
            val packed = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
            // started is set before send, so a resumption after a suspended send only checks the
            // result.
            started = true
            val outcome = suspend { sink.eventChannel.send(packed) }.startCoroutineUninterceptedOrReturn(this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
