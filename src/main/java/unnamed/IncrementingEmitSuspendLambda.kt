@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import kotlin.jvm.internal.Ref.IntRef

suspend fun incrementingEmit(data: ListItemOwner, delta: IntRef, collector: FlowCollector<Any?>, outputDateString: Any?, calculateMaxValue: Boolean) {
    // The counter is bumped before emitting, so delta.element is this emission's number.
    delta.element = data.counter().incrementAndGetVersion()
    collector.emit(outputDateString)
    // Published only after emit returns; a null item is published with hash 0.
    if (calculateMaxValue) data.emissions.tryUpdate(Data(outputDateString, outputDateString?.hashCode() ?: 0, delta.element))
}

/** The parts of DataStore's internal DataStoreImpl that the write body reaches: its coordinator and in-memory cache. */
class ListItemOwner(private val coordinator: InterProcessCoordinator) {
    val emissions = DataStoreInMemoryCache<Any?>()

    fun counter(): InterProcessCoordinator = coordinator
}
