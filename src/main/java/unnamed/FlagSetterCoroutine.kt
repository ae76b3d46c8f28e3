/*
 * Applies a caller's two-argument suspend `block` to `MutablePreferences`, using the same
 * create/invoke/started pattern as the other suspend lambdas here. `create` puts the given
 * preferences into `state`, and `invoke` starts the copy. Variant 0 passes the preferences
 * straight to `block` and freezes and returns whatever preferences `block` yields. Variant 1 first
 * copies the entries into a new `MutablePreferences`, runs `block` on that copy and returns the
 * copy itself, ignoring `block`'s own result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.datastore.preferences.core.MutablePreferences

class FlagSetterCoroutine(
  @JvmField val block: Function2<Any?, Any?, Any?>,
  completion: Continuation<*>?,
  @JvmField val variant: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  @JvmField var started: Boolean = false
  /**
   * Holds the preferences from `create`, and in variant 1 is replaced by the new copy so a resume
   * can return it.
   */
  @JvmField var state: Any? = null

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    when (this.variant.toInt()) {
      0x0 -> FlagSetterCoroutine(block, completion, 0).also { it.state = value }
      else -> FlagSetterCoroutine(block, completion, 1).also { it.state = value }
    }

  override fun invoke(p1: Any?, p2: Any?): Any? =
    when (this.variant.toInt()) {
      0x0 ->
        ((create(p1 as MutablePreferences, p2 as Continuation<*>) as FlagSetterCoroutine).invokeSuspend(
          Result.success(Unit)
        ))
      else ->
        ((create(p1 as MutablePreferences, p2 as Continuation<*>) as FlagSetterCoroutine).invokeSuspend(
          Result.success(Unit)
        ))
    }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (this.variant.toInt()) {
      0x0 -> {
        var outcome: Any? = result.getOrNull()
        if (started) {
          if (!started) {
            warn("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          throwOnFailure(result)
        } else {
          throwOnFailure(result)
          val current = this.state as MutablePreferences
          started = true
          outcome = block.invoke(current, this)
          // When block suspends, its eventual value comes back as result on re-entry and is cast
          // to MutablePreferences below.
          if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        // `block` must produce `MutablePreferences` here. A different type throws
        // ClassCastException.
        val updated = outcome as MutablePreferences
        updated.freeze()
        return updated
      }
      else -> {
        var outcome: Any? = null
        if (started) {
          if (started) {
            // On resume the copy made at the first entry is returned, not the value `block`
            // finished with.
            outcome = this.state as MutablePreferences
            throwOnFailure(result)
          } else {
            warn("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          throwOnFailure(result)
          // Copies into a new `LinkedHashMap`, which keeps the original entry order, so `block`
          // works on a separate map from the one in `state`.
          val map = (this.state as MutablePreferences).asMap()
          val copy = LinkedHashMap(map)
          outcome = MutablePreferences(copy, false)
          this.state = outcome
          started = true
          // Only the suspended marker is checked. When `block` finishes at once, the copy is
          // returned.
          if (block.invoke(outcome, this) === COROUTINE_SUSPENDED) {
            outcome = COROUTINE_SUSPENDED
          }
        }
        return outcome
      }
    }
  }
}
