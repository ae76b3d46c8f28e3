/*
 * Merges the latest value of each of several tasks into one array and hands that array to the
 * combiner whenever a batch arrives and every task has delivered. invokeSuspend is a hand-written
 * state machine. Label 0 launches one CombineWorker per task, sharing a buffered channel and an
 * AtomicInteger set to the task count. Label 1 resumes with the result of a channel receive, and
 * label 2 resumes after a combine call. Every local is copied into the fields before each
 * suspension and read back on resumption, and the coroutine ends when a receive yields no value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.launch

class MergeFlowCoroutine(
    val tasks: Array<RetryStep>,
    val combiner: ResultCombiner,
    val consumer: ResultConsumer,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Locals saved across suspension: results holds the latest value per task index, seen the
     * round in which each index last delivered, count the task count and remaining how many slots
     * still hold EMPTY.
     */
    var results: Array<Any?>? = null
    var channel: Channel<IndexedValue<Any?>>? = null
    var seen: ByteArray? = null
    var count = 0
    var remaining = 0
    /**
     * toByte keeps the round within byte range, e.g. after 127 the next round is -128, so it
     * always fits the per-index byte in seen.
     */
    var round = 0
    var label: Byte = 0
    /**
     * Receiver scope given to create; it is read only at label 0 to launch the workers and is set
     * to null before every suspension.
     */
    var scope: CoroutineScope? = null

    /**
     * Builds a fresh instance over the same tasks, combiner and consumer, so each invoke runs its
     * own state machine from label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = MergeFlowCoroutine(tasks, combiner, consumer, completion)
        next.scope = value as CoroutineScope
        return next
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MergeFlowCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val empty = StateFactory.EMPTY
        val s = scope
        val marker = COROUTINE_SUSPENDED
        var items: Array<Any?>
        var ch: Channel<IndexedValue<Any?>>
        var seenRound: ByteArray
        var size: Int
        var pending: Int
        var current: Int
        var received: Any?
        if (label == 1.toByte()) {
            current = round
            pending = remaining
            size = count
            seenRound = seen!!
            ch = channel!!
            items = results!!
            received = result.getOrThrow()
        } else {
            val previous: Int
            if (label == 0.toByte()) {
                result.getOrThrow()
                pending = tasks.size
                // With no tasks nothing is launched and the combiner is never called.
                if (pending == 0) return Unit
                items = arrayOfNulls(pending)
                // Each slot starts as the EMPTY sentinel, so pending drops only on the first value
                // for an index; e.g. with 3 tasks a first value for index 0 takes pending to 2, a
                // later one for index 0 leaves it at 2, and combine first runs once indexes 1 and
                // 2 have also arrived.
                items.fill(empty, 0, pending)
                // The buffer capacity equals the task count.
                ch = Channel(pending)
                val counter = AtomicInteger(pending)
                var i = 0
                while (i < pending) {
                    s!!.launch(block = CombineWorker(tasks, i, counter, ch, null, 0)
                        as suspend CoroutineScope.() -> Unit)
                    i++
                }
                // seen starts all zero and the first round is 1, so in the first round no index
                // counts as already seen.
                seenRound = ByteArray(pending)
                previous = 0
                size = pending
            } else if (label == 2.toByte() || label == 3.toByte()) {
                previous = round
                pending = remaining
                size = count
                seenRound = seen!!
                ch = channel!!
                items = results!!
                result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Each receive starts a new round; on resumption after a combine, the saved round is
            // the base.
            current = (previous + 1).toByte().toInt()
            scope = null
            results = items
            channel = ch
            seen = seenRound
            count = size
            remaining = pending
            round = current
            label = 1
            // Receives with this object as continuation: if the receive suspends, the marker is
            // returned and the value comes back later through label 1; an immediate result
            // continues below.
            received = (suspend { ch.receiveCatching() }).startCoroutineUninterceptedOrReturn(this)
            if (received === marker) return marker
        }
        while (true) {
            // A closed or failed receive yields null and ends the coroutine.
            var value = (received as ChannelResult<IndexedValue<Any?>>).getOrNull() ?: return Unit
            // Drain what is already queued; stop early once a source delivers twice in the same round.
            while (true) {
                val index = value.index
                val old = items[index]
                // The value is stored before the round check, so a second delivery from the same
                // index still replaces the older one and then ends the drain, leaving anything
                // still queued for the next round.
                items[index] = value.value
                if (old === empty) pending--
                if (seenRound[index].toInt() == current) break
                seenRound[index] = current.toByte()
                value = ch.tryReceive().getOrNull() ?: break
            }
            // Combine only once every source has produced at least one value.
            if (pending == 0) {
                scope = null
                results = items
                channel = ch
                seen = seenRound
                count = size
                remaining = pending
                round = current
                label = 2
                // combine gets the live items array, which this loop keeps overwriting afterwards;
                // label 2 makes the resumed call start a new round and receive again.
                if ((suspend { combiner.combine(consumer, items) })
                        .startCoroutineUninterceptedOrReturn(this) === marker) {
                    return marker
                }
            }
            // Reached when combine returns without suspending or when some slot is still EMPTY; it
            // starts the next round the same way the label 2 resume does.
            current = (current + 1).toByte().toInt()
            scope = null
            results = items
            channel = ch
            seen = seenRound
            count = size
            remaining = pending
            round = current
            label = 1
            received = (suspend { ch.receiveCatching() }).startCoroutineUninterceptedOrReturn(this)
            if (received === marker) return marker
        }
    }
}
