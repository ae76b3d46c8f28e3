@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.LongRef

/**
 * Coroutine body that runs owner's animator once and then writes the consumed amount back into
 * state.g along owner's orientation.
 */
class OffsetAnimationJob(
    val owner: fi3,
    val state: LongRef,
    val duration: Long,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    var target: fi3? = null
    var animatedState: LongRef? = null
    var startValue: Long = 0
    var resumed: Boolean = false
    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = OffsetAnimationJob(owner, state, duration, completion)
        job.result = value
        return job
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as di3, completion as Continuation<*>) as OffsetAnimationJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val resumed = this.resumed
        val horizontal = dt2.Horizontal
        var outcome: Any? = result
        val start: Long
        val animated: LongRef
        val node: fi3
        val savedNode: fi3
        // resumed is set just before the only suspension point, so a second entry reads the saved
        // fields instead of rereading owner and state.
        if (resumed) {
            if (!resumed) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            start = startValue
            animated = animatedState!!
            node = target!!
            savedNode = this.result as fi3
            Results.throwOnFailure(outcome)
        } else {
            Results.throwOnFailure(outcome)
            val scope = this.result as di3
            node = owner
            val step = e32(node, scope, 1)
            val animator = node.c
            animated = state
            start = animated.element
            val orientation = node.d
            // The duration is reduced to one axis by node.d: ye4.b when horizontal, ye4.c
            // otherwise.
            val velocity = node.e(if (orientation == horizontal) ye4.b(duration) else ye4.c(duration))
            // Keep the values needed after resumption
            this.result = node
            target = node
            animatedState = animated
            startValue = start
            this.resumed = true
            outcome = animator.a(step, velocity, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            savedNode = node
        }
        val consumed = savedNode.e((outcome as Number).toFloat())
        // Horizontal puts consumed in the first component and 0 in the second; any other
        // orientation swaps them.
        animated.element = if (node.d == horizontal) ye4.a(start, consumed, 0.0f, 2) else ye4.a(start, 0.0f, consumed, 1)
        return Unit
    }
}
