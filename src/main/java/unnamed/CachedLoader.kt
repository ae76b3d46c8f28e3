package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * Loads the data on a worker dispatcher while holding a permit of [semaphore].
 */
class CachedLoader(
    val remote: RemoteSource,
    val local: LocalStore,
    val semaphore: Semaphore,
) {
    suspend fun load(): LoadedData {
        // Acquired before try, so release runs only for a permit actually taken, including on
        // failure or cancellation.
        semaphore.acquire()
        try {
            return withContext(Dispatchers.IO) { runSuspendLambda(AttachmentSuspendLambda(InitialStateAction(this@CachedLoader, 8.toByte()), null, 5.toByte()), this) } as LoadedData
        } finally {
            semaphore.release()
        }
    }
}
