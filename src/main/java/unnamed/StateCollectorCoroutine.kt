/*
 * Holds two small suspend bodies, picked by `variant`, which is fixed by the constructor used.
 * Variant 0 stores an `Event(0, flag)` under `EventKeys.flagKey` in the target's events and
 * completes without suspending. Variant 1 keeps awaiting a frame through
 * `frameClockOf(context).withFrame` for as long as the scope's job is active. In variant 1, `flag`
 * serves as the marker that the loop has started, so each resume re-enters the loop rather than
 * starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.jvm.internal.SuspendLambda

class StateCollectorCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
  @JvmField var receiver: Any? = null
  @JvmField val variant: Byte
  /**
   * Variant 0 uses this as the event value, while variant 1 sets it before waiting on a frame.
   */
  @JvmField var flag: Boolean = false

  constructor(flag: Boolean, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
    this.variant = 0
    this.flag = flag
  }

  /**
   * Used for variant 1, with `flag` left false so the first entry takes the start branch.
   */
  constructor(arity: Int, completion: Continuation<*>?) : super(arity, completion as Continuation<Any?>?) {
    this.variant = 1
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    when (this.variant.toInt()) {
      0x0 -> StateCollectorCoroutine(flag, completion).also { it.receiver = value }
      else -> StateCollectorCoroutine(2, completion).also { it.receiver = value }
    }

  override fun invoke(p1: Any?, p2: Any?): Any? =
    when (this.variant.toInt()) {
      0x0 -> {
        ((create(p1 as EventTarget, p2 as Continuation<*>) as StateCollectorCoroutine)
          .invokeSuspend(Result.success(Unit)))
        // The body's result is discarded, and `invoke` returns Unit.
        Unit
      }
      else ->
        ((create(p1 as CoroutineScope, p2 as Continuation<*>) as StateCollectorCoroutine)
          .invokeSuspend(Result.success(Unit)))
    }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (this.variant.toInt()) {
      0x0 -> {
        val target = this.receiver as EventTarget
        throwOnFailure(result)
        target.events.put(EventKeys.flagKey, Event(0, flag))
        return Unit
      }
      else -> {
        val scope: CoroutineScope
        if (this.flag) {
          if (!flag) {
            warn("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // On resume the scope is read back from `receiver`, where the loop stored it before
          // suspending.
          scope = this.receiver as CoroutineScope
          throwOnFailure(result)
        } else {
          throwOnFailure(result)
          scope = this.receiver as CoroutineScope
        }
        var outcome: Any? = Unit
        // Keeps waiting on the frame clock for as long as the scope's job is active
        while (scope.coroutineContext.isActive) {
          val callback = FrameCallback(7)
          // Saved before every wait so that the resume branch can recover the scope.
          this.receiver = scope
          flag = true
          val frameResult = frameClockOf(context).withFrame(callback, this)
          // Leaves the loop to suspend. The next frame re-enters `invokeSuspend`, which resumes
          // the loop, and Unit is returned only once the job is no longer active.
          if (frameResult === COROUTINE_SUSPENDED) {
            outcome = COROUTINE_SUSPENDED
            break
          }
        }
        return outcome
      }
    }
  }
}
