/*
 * Buffers one-off events in a channel of fixed capacity that drops the oldest entry when full. The
 * events are exposed as a flow that hands each one to a single collector. EventQueues.create
 * builds a queue from the capacity alone.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** A queue of one-off events that never blocks the sender: past its capacity the oldest goes. */
class EventQueue<T>(capacity: Int) {
    val channel = Channel<T>(capacity, BufferOverflow.DROP_OLDEST)

    /**
     * With DROP_OLDEST, trySend also succeeds on a full buffer, so this is false only once the
     * channel is closed.
     */
    fun offer(event: T): Boolean = channel.trySend(event).isSuccess

    fun post(event: T) = offer(event)
}

object EventQueues {
    /** The flags and the undelivered-element handler of kotlinx's Channel factory are not used. */
    fun create(capacity: Int, flags: Int, onUndeliveredElement: ((Any?) -> Unit)?): EventQueue<Any?> = EventQueue(capacity)
}

/** The queue's events as a flow; each event reaches one collector. */
class EventFlow<T>(queue: EventQueue<T>) : Flow<T> by queue.channel.receiveAsFlow()
