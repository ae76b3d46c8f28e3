package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Calls callback.c once with receiver and an offset built from change.c. mode is only copied by
 * create; both modes run the same body.
 */
class DelayedRetryJob(
    val callback: va1,
    val receiver: x13,
    val change: b03,
    completion: Continuation<*>?,
    val mode: Byte
) : tx3(2, completion), (Any?, Any?) -> Any? {
    var delayStarted: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode.toInt()) {
            0 -> DelayedRetryJob(callback, receiver, change, completion, 0)
            else -> DelayedRetryJob(callback, receiver, change, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as DelayedRetryJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (delayStarted) {
            if (delayStarted) {
                h50.W(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }

        h50.W(result)
        val position = change.c
        val offset = yp2(position)
        // Set before the call, so a resumption only checks the result and returns Unit without
        // calling again.
        delayStarted = true
        if (callback.c(receiver, offset, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
