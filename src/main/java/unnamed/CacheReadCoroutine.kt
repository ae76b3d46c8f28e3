/*
 * Reads one preference entry from the source's DataStore, or writes it, depending on the mode
 * given at construction.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences

class CacheReadCoroutine(
    private val source: CacheSource,
    private val key: Preferences.Key<*>,
    private val defaultValue: Long?,
    private val mode: Int,
) {
    // Mode 0 reads the stored value (falling back to the default); any other mode writes it
    suspend fun invokeSuspend(): Any? {
        return if (mode == 0) {
            // A null snapshot or a missing key both fall through to the default value.
            val snapshot = Coroutines.firstValue(source.dataStore.data) as Preferences?
            val stored = snapshot?.asMap()?.get(key)
            val normalized = stored?.let {
                // Byte arrays are copied, so the caller never holds the array inside the snapshot.
                if (it is ByteArray) it.copyOf() else it
            }
            if (normalized != null) normalized else defaultValue
        } else {
            source.dataStore.updateData(
                FlagSetterCoroutine(PreferenceWriteAction(key, defaultValue, null, 2), null, 1)
                    as suspend (Preferences) -> Preferences
            )
        }
    }
}
