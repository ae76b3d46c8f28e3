package unnamed

import kotlinx.coroutines.withContext

/**
 * Loads the data on a worker dispatcher while holding a permit of [semaphore].
 */
class CachedLoader(
    val remote: RemoteSource,
    val local: LocalStore,
    val semaphore: PermitLimiter,
) {
    suspend fun load(): LoadedData {
        // Acquired before try, so release runs only for a permit actually taken, including on
        // failure or cancellation.
        semaphore.acquire()
        try {
            return withContext(WorkerDispatcher, AttachmentSuspendLambda(InitialStateAction(this, 8.toByte()), null, 5.toByte())) as LoadedData
        } finally {
            semaphore.release()
        }
    }
}
