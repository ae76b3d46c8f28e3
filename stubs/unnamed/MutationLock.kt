package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Compose stand-in's piece for foundation's MutatorMutex under the name MutationLock: one mutation at a
 * time; a new one of at least the running one's priority cancels it, a lower one is refused.
 */
class MutationLock {
    private class Mutator(val priority: MutationPriority, val job: Job)

    private val current = AtomicReference<Mutator?>(null)
    private val mutex = Mutex()

    suspend fun <R> mutate(priority: MutationPriority = MutationPriority.Default, block: suspend () -> R): R = coroutineScope {
        val mutator = Mutator(priority, coroutineContext[Job]!!)
        while (true) {
            val old = current.get()
            if (old != null && priority < old.priority) throw CancellationException("Current mutation had a higher priority")
            if (current.compareAndSet(old, mutator)) {
                // The old job gets a plain cancellation here, while foundation's MutatorMutex
                // cancels it with its MutationInterruptedException.
                old?.job?.cancel()
                break
            }
        }
        mutex.withLock {
            try {
                block()
            } finally {
                current.compareAndSet(mutator, null)
            }
        }
    }
}
