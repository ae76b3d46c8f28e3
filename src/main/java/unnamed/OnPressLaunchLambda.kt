/*
 * Runs a press callback as a suspend lambda: invoke builds a fresh instance through create and
 * starts it, and invokeSuspend calls callback with receiver, the packed press position and itself
 * as the continuation. The suppressions at the top let the file use Compose's internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function3

/**
 * Calls callback once with receiver and an offset built from change.position. mode is only
 * copied by create; both modes run the same body.
 */
class OnPressLaunchLambda(
    val callback: Function3<Any?, Any?, Any?, Any?>,
    val receiver: PressGestureScopeImpl,
    val change: PointerInputChange,
    completion: Continuation<*>?,
    val mode: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * False on a fresh instance; once true, invokeSuspend treats every call as a resumption.
     */
    var onPressCalled: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode.toInt()) {
            0 -> OnPressLaunchLambda(callback, receiver, change, completion, 0)
            else -> OnPressLaunchLambda(callback, receiver, change, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each invocation runs on its own copy, so this instance's flag stays unchanged.
        return (create(scope, completion as Continuation<*>) as OnPressLaunchLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (onPressCalled) {
            if (onPressCalled) {
                throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }

        // A failed start result is rethrown before the callback runs.
        throwOnFailure(result)
        val position = change.position
        val offset = PackedOffset(position)
        // Set before the call, so a resumption only checks the result and returns Unit without
        // calling again.
        onPressCalled = true
        // Passing this as the continuation makes the callback's later completion resume
        // invokeSuspend here.
        if (callback.invoke(receiver, offset, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
