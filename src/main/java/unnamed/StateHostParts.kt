/*
 * Supplies StateHost's parts. CoroutineBlock publishes a PendingCollection on host.state and
 * suspends until complete() is called. LockedBlock runs such a block through a MutationLock at a
 * given priority. ContentRestarter recomposes Content. The host renders whatever pending value is
 * in its state through a StateScope.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

// What StateHost calls: its collect contract, the pending collection it shows, the blocks collect runs
// under its mutation lock, the scope that renders, and its restart lambda.

/** A marker for the content callbacks the screens pass along; whoever invokes one knows its shape. */
interface Callback

/** What a StateHost is given to show. */
interface FlowCollectorArg

/** Collects one argument: suspends while it is shown. */
interface Collector {
    suspend fun collect(collector: FlowCollectorArg): Any?
}

/** The argument being shown; complete() ends its collect. */
class PendingCollection(@JvmField val argument: FlowCollectorArg) {
    /**
     * A CompletableDeferred completes only once, so a repeated complete() call changes nothing.
     */
    val done = CompletableDeferred<Unit>()

    fun complete() {
        done.complete(Unit)
    }
}

/** Renders a host's pending collection with the given content. */
interface StateScope {
    fun render(value: PendingCollection, argument: FlowCollectorArg, content: Callback, composer: UiComposer, changed: Int)
}

/** Shows pending on host until it completes (or a newer collect cancels it), then clears it. */
class CoroutineBlock(val host: StateHost, val pending: PendingCollection, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Publishing the pending value is what makes the host render it.
        host.state.value = pending
        try {
            // If a newer collect cancels this wait, control still reaches the finally block.
            pending.done.await()
        } finally {
            // The identity check clears the state only if it still holds this collection, so a
            // newer one already placed there stays.
            if (host.state.value === pending) host.state.value = null
        }
        return Unit
    }
}

/** Runs block under lock at priority. */
class LockedBlock(
    val priority: MutationPriority,
    val lock: MutationLock,
    val block: suspend () -> Any?,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope parameter is not passed on; ordering against other mutations rests entirely on the
     * lock and priority.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = lock.mutate(priority, block)
}

/** StateHost.Content's restart lambda: composes Content again with the caller's flags. */
class ContentRestarter(val host: StateHost, val content: Callback, val flags: Int, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The low bit is set before updating the flags, so flags 0 becomes 1.
        host.Content(content, composer as ComposeScope, Icon.updateChangedFlags(flags or 1))
        return Unit
    }
}
