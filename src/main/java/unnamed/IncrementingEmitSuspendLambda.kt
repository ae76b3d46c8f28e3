package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector

suspend fun incrementingEmit(data: ListItemOwner, delta: CounterHolder, collector: FlowCollector<Any?>, outputDateString: Any?, calculateMaxValue: Boolean) {
    // The counter is bumped before emitting, so delta.value is this emission's number.
    delta.value = (data.counter().source.value as AtomicInteger).incrementAndGet()
    collector.emit(outputDateString)
    // Published only after emit returns; a null item is published with hash 0.
    if (calculateMaxValue) data.emissions.publish(EmittedItem(outputDateString?.hashCode() ?: 0, delta.value, outputDateString))
}
