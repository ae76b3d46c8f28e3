/*
 * Kotlin entry points for the Java screens, each forwarding to one library or app call. The
 * suspend functions take a trailing continuation when called from Java and may return
 * COROUTINE_SUSPENDED. rememberSaveable only remembers the factory's value in the composer, so the
 * value is created once per group and is not saved. dateField shows empty text for a null date and
 * calls onChange only when the typed text parses. isSet compares with true, so null or any
 * non-Boolean value gives false.
 */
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
    // first stops collecting after the first value, which cancels any upstream work past it. An
    // argument that is not a Flow throws ClassCastException.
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

  /** kotlin's checkNotNull on a context. */
  @JvmStatic
  fun checkNotNull(context: android.content.Context?) { requireNotNull(context) }

  /**
   * Records suppressed on target so it is reported with target's stack trace. Throwable rejects
   * passing the same object twice with IllegalArgumentException, and a null suppressed with
   * NullPointerException.
   */
  @JvmStatic
  fun addSuppressed(target: Throwable, suppressed: Throwable) = target.addSuppressed(suppressed)

  /** rememberSaveable: the factory's value, made once per group (nothing is saved across processes here). */
  @JvmStatic
  fun rememberSaveable(inputs: Array<Any?>, factory: Supplier<*>, composer: Composer, changed: Int): Any? = composer.remember { factory.invoke() }

  /** kotlinx's coroutineScope, called from Java with the continuation last. */
  @JvmStatic
  suspend fun coroutineScope(block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.coroutineScope(block)

  /** A date field: the date as yyyy-MM-dd; typing a valid date sets it. */
  @JvmStatic
  fun dateField(selected: Long?, onChange: Action, label: String, modifier: ImageSpec?, enabled: Boolean, readOnly: Boolean, composer: Composer, changed: Int, defaults: Int) =
    Material3.OutlinedTextField(selected?.let { DateParsing.format(it) } ?: "", { text -> DateParsing.parseMillis(text as String?)?.let { onChange.invoke(it) } },
      modifier, enabled && !readOnly, label, null, false, composer)

  /** PullToRefreshBox. */
  @JvmStatic
  fun refreshBox(isRefreshing: Boolean, onRefresh: Supplier<*>, modifier: ImageSpec?, state: Any?, alignment: Any?, indicator: Any?, content: Any, composer: Composer, changed: Int) =
    Utilities.PullToRefreshBox(isRefreshing, { onRefresh.invoke() }, modifier, state, alignment, indicator, content, composer, changed)
}
