/*
 * When invoked with a scope, it feeds collector into a collector built from that scope and job. A
 * kind of 0 goes through EventSources.consume with an EventCollector. Any other kind casts
 * collector to EventSourceImpl, which throws if the cast fails, and uses a DirectEventCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class CollectorJob(
    private val collector: EventSource,
    private val job: TooltipState,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                EventSources.consume(
                    collector,
                    EventCollector(
                        scope,
                        job,
                        null
                    )
                )
            }

            else -> {
                (collector as EventSourceImpl).consume(DirectEventCollector(scope, job, null))
            }
        }
    }
}
