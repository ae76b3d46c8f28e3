package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Suspend helpers of kotlinx.coroutines under the names the tree calls. Java calls them in their
 * compiled form, with the continuation as last argument.
 */
object Coroutines {

  /** A motorcycle's display name ("Brand Model"). */
  @JvmStatic
  fun motorcycleTitle(motorcycle: id.evnovik.mobile.shared.api.UserMotorcycle): String = FormSupport.motorcycleName(motorcycle)

  /** A motorcycle list row: MotorcycleRows.item. */
  @JvmStatic
  fun MotorcycleItem(motorcycle: id.evnovik.mobile.shared.api.UserMotorcycle, enabled: Boolean, onClick: Supplier<*>, onEdit: Supplier<*>, composer: Composer, changed: Int) =
    MotorcycleRows.item(motorcycle, enabled, onClick, onEdit, composer, changed)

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
}
