package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Owner of the preferences DataStore that CacheReadCoroutine reads and writes.
 */
class CacheSource(val dataStore: DataStore<Preferences>)
