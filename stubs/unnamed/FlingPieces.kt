package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.delay

// Compose stand-in's pieces for AnimationState and a stepped settle toward a target, under the tree's
// names. The stand-in has no frame clock: an animation ends at its target in one frame.

/** AnimationState: the value held in state (valueState) and its velocity. */
class AnimState(initialValue: Float, @JvmField val velocity: Float = 0f) {
    @JvmField
    val valueState = StateCell(initialValue)
    @JvmField
    var isRunning = false

    /** AnimationState(converter, value, velocityVector, lastFrameTime, finishedTime, isRunning). */
    constructor(converter: ContentPair, value: Any?, velocity: VectorValue?, lastFrame: Long, finished: Long, running: Boolean) : this(value as Float) {
        // Only the value and isRunning are kept. The converter, velocity vector and frame times
        // are dropped and velocity stays 0, where Compose's AnimationState stores them all.
        isRunning = running
    }

    /** The same with defaults (mask). */
    constructor(converter: ContentPair, value: Any?, velocity: VectorValue?, mask: Int) : this(value as Float)
}

object AnimStates {
    /** AnimationState.copy: mask bit 1 keeps the value, bit 2 the velocity. */
    @JvmStatic
    fun copyWith(state: AnimState, value: Float, velocity: Float, mask: Int): AnimState =
        AnimState(if (mask and 1 != 0) state.valueState.value as Float else value, if (mask and 2 != 0) state.velocity else velocity)
}

/** One animation frame as the frame block sees it. */
class AnimFrame(val value: Float) {
    var cancelled = false
        private set

    fun cancelAnimation() {
        cancelled = true
    }
}

/** AnimationState.animateTo, with an explicit continuation: one frame at the target. */
object SuspendAnimation {
    fun animateTo(state: AnimState, target: Float, spec: AnimationScope2, sequential: Boolean, block: (AnimFrame) -> Unit, continuation: Continuation<*>): Any? {
        // The spec and sequential flag are ignored and isRunning is never set, where Compose's
        // animateTo runs timed frames under the spec.
        state.valueState.value = target
        block(AnimFrame(target))
        return Unit
    }
}

/** What a settle moves: dispatchDelta moves it by delta (offset keeps the sum). */
open class FlingController {
    var offset = 0f

    open fun dispatchDelta(scope: ScrollScope, delta: Float) {
        offset += delta
    }

    companion object {
        /** Waits budget ms, then tells whether the offset state is still short of the target. */
        @JvmStatic
        fun awaitShouldContinue(controller: FlingController, velocityState: Ref.ObjectRef<Any?>, target: Ref.FloatRef, scope: FlingScope, offsetState: Ref.ObjectRef<Any?>, budget: Long, continuation: Continuation<Any?>): Any? =
            suspend {
                delay(budget.coerceAtLeast(0))
                abs(target.element - ((offsetState.element as AnimState).valueState.value as Float)) > 0.5f
            }.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The scope a settle runs for. */
class FlingScope

/** Per frame: true (and the loop flag set) once the target has moved from where this settle step was headed. */
class SettleFrameCheck(val controller: FlingController, val velocityState: Ref.ObjectRef<Any?>, val target: Ref.FloatRef, val scope: FlingScope, val loopAgain: Ref.BooleanRef, val kind: Byte) {
    private val goal = target.element

    fun check(): Boolean {
        if (target.element == goal) return false
        loopAgain.element = true
        return true
    }
}

/** The settle step's frame block: dispatches each frame's change, and stops when the check says so. */
class SettleFrameHandler(val previous: Ref.FloatRef, val controller: FlingController, val scope: ScrollScope, val check: SettleFrameCheck, val kind: Byte) : (AnimFrame) -> Unit {
    override fun invoke(frame: AnimFrame) {
        controller.dispatchDelta(scope, frame.value - previous.element)
        previous.element = frame.value
        if (check.check()) frame.cancelAnimation()
    }
}
