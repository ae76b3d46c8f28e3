/*
 * Sets value under key in the MutablePreferences passed first and returns Unit; the second
 * argument and kind do not affect the write, and the unchecked cast lets a key of any type take
 * the value.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * The edit block `{ it[key] = value }` in its compiled form: invoked with the MutablePreferences
 * and a continuation, it never suspends. A null value removes the key. kind is the selector of
 * the merged lambda it came from (2).
 */
class PreferenceWriteAction(
  @JvmField val key: Preferences.Key<*>,
  @JvmField val value: Any?,
  completion: Continuation<*>?,
  @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    (p1 as MutablePreferences)[key as Preferences.Key<Any?>] = value
    return Unit
  }
}
