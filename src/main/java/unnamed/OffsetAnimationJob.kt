/*
 * One fling is run for a scrolling node, and the new packed offset is written back into a shared
 * LongRef. create stores the scroll scope in result, and invoke starts a fresh job. On its first
 * pass invokeSuspend derives a one-axis velocity from duration, saves the node, the LongRef and
 * the start value in fields, and calls performFling. A resumption restores those fields before the
 * write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.LongRef

/**
 * Coroutine body that runs owner's animator once and then writes the consumed amount back into
 * state.element along owner's orientation.
 */
class OffsetAnimationJob(
    val owner: ScrollingLogic,
    val state: LongRef,
    val duration: Long,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * target, animatedState and startValue survive the suspension in performFling. resumed tells
     * invokeSuspend whether it is on the first pass or a resumption.
     */
    var target: ScrollingLogic? = null
    var animatedState: LongRef? = null
    var startValue: Long = 0
    var resumed: Boolean = false
    /**
     * This holds the ScrollScope from create until the first pass, and after that the node.
     */
    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val job = OffsetAnimationJob(owner, state, duration, completion)
        job.result = value
        return job
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as ScrollScope, completion as Continuation<*>) as OffsetAnimationJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val resumed = this.resumed
        val horizontal = Orientation.Horizontal
        var outcome: Any? = result
        val start: Long
        val animated: LongRef
        val node: ScrollingLogic
        val savedNode: ScrollingLogic
        if (resumed) {
            if (!resumed) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            start = startValue
            animated = animatedState!!
            node = target!!
            savedNode = this.result as ScrollingLogic
            Results.throwOnFailure(outcome)
        } else {
            Results.throwOnFailure(outcome)
            val scope = this.result as ScrollScope
            node = owner
            val step = FlingScrollScope(node, scope, 1)
            val animator = node.flingBehavior
            animated = state
            start = animated.element
            val orientation = node.orientation
            // The duration is reduced to one axis by node.orientation: Velocity.x when horizontal,
            // Velocity.y otherwise.
            val velocity = node.reverseIfNeeded(if (orientation == horizontal) Velocity.x(duration) else Velocity.y(duration))
            // Keep the values needed after resumption
            this.result = node
            target = node
            animatedState = animated
            startValue = start
            // resumed is set before performFling so that a suspended fling comes back through the
            // branch that restores the fields.
            this.resumed = true
            outcome = animator.performFling(step, velocity, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            savedNode = node
        }
        // The fling's returned amount goes back through reverseIfNeeded. Velocity.copy of start
        // then places that amount on the orientation's axis, with 0 on the other axis.
        val consumed = savedNode.reverseIfNeeded((outcome as Number).toFloat())
        animated.element = if (node.orientation == horizontal) Velocity.copy(start, consumed, 0.0f, 2) else Velocity.copy(start, 0.0f, consumed, 1)
        return Unit
    }
}
