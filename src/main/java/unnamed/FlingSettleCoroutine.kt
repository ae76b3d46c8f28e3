/*
 * Drives a settle loop inside a ScrollScope. Each pass either dispatches a small leftover delta,
 * or dispatches a fixed step and then animates offsetState toward targetValue. Locals that must
 * outlive a suspension are kept in fields. Label picks one of three resume points: 1 is the wait
 * after a leftover delta, 2 is the animation, and 3 is the wait after an animation that left the
 * flag false. A single BooleanRef flag controls the loop. It is cleared at the start of each pass
 * and can be set again by awaitShouldContinue's result or by SettleFrameCheck, which shares it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Moves offsetState toward targetValue. Each step is at most threshold and is animated, and steps
 * repeat while ref.element is true.
 */
class FlingSettleCoroutine(
    val targetValue: FloatRef,
    val offsetState: ObjectRef<Any?>,
    val velocityState: ObjectRef<Any?>,
    val threshold: Float,
    val controller: FlingController,
    val scale: Float,
    val flingScope: FlingScope,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * Holds the ScrollScope given to create. It is restored into scope on every resume.
     */
    private var receiver: Any? = null
    /**
     * The flag saved across the animation suspension. Case 2 reads it.
     */
    private var runFlag: BooleanRef? = null
    /**
     * The flag saved across the awaitShouldContinue suspensions (cases 1 and 3). It is null while
     * animating.
     */
    private var activeFlag: BooleanRef? = null
    /**
     * Animation length in the range 0 to 100. 50 minus it is passed to awaitShouldContinue, so
     * steps of 100 pass -50 and steps of 0 pass 50.
     */
    private var steps: Int = 0
    private var label: Byte = 0

    /**
     * Copies every constructor value into a fresh coroutine with label 0, so each invoke starts a
     * new settle run.
     */
    override fun create(
        arg0: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> {
        val FlingSettleCoroutine =
            FlingSettleCoroutine(
                targetValue = targetValue,
                offsetState = offsetState,
                velocityState = velocityState,
                threshold = threshold,
                controller = controller,
                scale = scale,
                flingScope = flingScope,
                completion = continuation,
            )
        // Keeps the ScrollScope passed to invoke so it survives suspensions.
        FlingSettleCoroutine.receiver = arg0

        return FlingSettleCoroutine
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1 as ScrollScope, p2 as Continuation<*>) as FlingSettleCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val scope: ScrollScope
        val ref: BooleanRef
        when (label.toInt()) {
            // A fresh flag starts true, so the loop body runs at least once.
            0 -> {
                Results.throwOnFailure(`$result`)
                scope = receiver as ScrollScope
                ref = BooleanRef()
                ref.element = true
            }
            1, 3 -> {
                Results.throwOnFailure(`$result`)
                scope = receiver as ScrollScope
                ref = activeFlag as BooleanRef
                // The Boolean from awaitShouldContinue becomes the flag and decides whether the
                // loop runs again.
                ref.element = `$result`.getOrThrow() as Boolean
            }
            2 -> {
                Results.throwOnFailure(`$result`)
                scope = receiver as ScrollScope
                ref = runFlag as BooleanRef
                // After animating, a flag still false gets one more awaitShouldContinue chance,
                // matching the synchronous path near the loop's end.
                if (!ref.element) {
                    receiver = scope
                    runFlag = ref
                    activeFlag = ref
                    label = 3
                    val next = FlingController.awaitShouldContinue(controller, velocityState, targetValue, flingScope, offsetState, 50L - steps, this)
                    if (next == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    ref.element = next as Boolean
                }
            }
            else -> {
                // Only reached with a label this class never sets. It returns null instead of
                // Unit.
                warn("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (ref.element) {
            // Cleared first, so the loop continues only if something sets the flag true again.
            ref.element = false
            // Target minus current animated value. For example, target 100 with value 40 gives 60.
            val remaining = targetValue.element - ((offsetState.element as AnimState).valueState.value as Number).toFloat()
            // Below threshold, the leftover is dispatched directly with no animation. For example,
            // with threshold 20 and remaining 15, 15 is dispatched.
            if (Math.abs(remaining) < threshold) {
                controller.dispatchDelta(scope, remaining)
                receiver = scope
                runFlag = ref
                activeFlag = ref
                label = 1
                // Passes 50 here, unlike the 50 minus steps used after an animation.
                val next = FlingController.awaitShouldContinue(controller, velocityState, targetValue, flingScope, offsetState, 50L, this)
                if (next == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                ref.element = next as Boolean
            } else {
                // Sign of remaining times threshold. With threshold 20, remaining 60 gives 20 and
                // remaining -60 gives -20.
                val step = Math.signum(remaining) * threshold
                controller.dispatchDelta(scope, step)
                val offset = offsetState.element as AnimState
                // Advances the stored value by step before animating. The two other arguments are
                // fixed constants.
                val moved = AnimStates.copyWith(offset, (offset.valueState.value as Number).toFloat() + step, 0f, 30)
                offsetState.element = moved
                // Remaining distance divided by scale, rounded and capped at 100. A
                // distance of 10 with scale 0.5 gives 20 before rounding.
                steps = (Math.abs(targetValue.element - (moved.valueState.value as Number).toFloat()) / scale).roundToInt()
                if (steps > 100) {
                    steps = 100
                }
                val animation = offsetState.element as AnimState
                val goal = targetValue.element
                // Shares ref with the animation's frame handling, which can set the flag during
                // the animation.
                val frameCheck = SettleFrameCheck(controller, velocityState, targetValue, flingScope, ref, 5.toByte())
                receiver = scope
                runFlag = ref
                // Cleared while animating. Case 2 reads runFlag instead.
                activeFlag = null
                label = 2
                // Tracks the last animated value so each frame dispatches only the change.
                val previous = FloatRef()
                previous.element = (animation.valueState.value as Number).toFloat()
                // Animates from the advanced value to the goal over steps with linear easing. The
                // frame handler gets previous, controller, scope and frameCheck.
                val animated =
                    SuspendAnimation.animateTo(
                        animation,
                        goal,
                        AnimationScope(steps, 0, Easings.LINEAR),
                        true,
                        SettleFrameHandler(previous, controller, scope, frameCheck, 6.toByte()),
                        this,
                    )
                if (animated == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
                // The animation finished without suspending, and no frame set the flag.
                if (!ref.element) {
                    receiver = scope
                    runFlag = ref
                    activeFlag = ref
                    label = 3
                    val next = FlingController.awaitShouldContinue(controller, velocityState, targetValue, flingScope, offsetState, 50L - steps, this)
                    if (next == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    ref.element = next as Boolean
                }
            }
        }
        // The loop ended with the flag false, so settling is done.
        return Unit
    }
}
