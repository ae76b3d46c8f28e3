package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Suspend helpers of kotlinx.coroutines under the names the tree calls. Java calls them in their
 * compiled form, with the continuation as last argument.
 */
object Coroutines {

  /**
   * Flow.first(): the first value of [flow]; throws NoSuchElementException when it is empty.
   */
  @JvmStatic
  suspend fun firstValue(flow: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    return (flow as Flow<Any?>).first()
  }

  /**
   * Flow.first() again, the call whose frame ResumeContinuation is. The compiler builds its own
   * frame here, so a ResumeContinuation that re-enters with a null flow is not served.
   */
  @JvmStatic
  suspend fun execute(flow: Any?): Any? = firstValue(flow)

  /** A boolean state's value (false when unset). */
  @JvmStatic
  fun isSet(state: MutableStateHolder): Boolean = state.value == true

  /** kotlin's listOf of one element. */
  @JvmStatic
  fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)
}
