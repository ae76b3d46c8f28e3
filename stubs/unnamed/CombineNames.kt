// kotlinx.coroutines' combine internals under the tree's names (MergeFlowCoroutine and
// ApiUpdateCoroutine kind 0): the flows, the worker, its channel and collector, the transform and
// the UNINITIALIZED slot marker.
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias RetryStep = Flow<Any?>
typealias Completion = Channel<IndexedValue<Any?>>
typealias ResultConsumer = FlowCollector<Any?>
typealias CombineWorker = ApiUpdateCoroutine

/** The worker's collector: sends each value with its flow's index. */
class IndexedAction(val channel: Completion, val index: Int) : FlowCollector<Any?> {
    /**
     * Sends without the yield that combine makes after each value.
     */
    override suspend fun emit(value: Any?) = channel.send(IndexedValue(index, value))
}

/** combine's transform. */
fun interface ResultCombiner {
    suspend fun combine(consumer: ResultConsumer, items: Array<Any?>)
}

object StateFactory {
    @JvmField val EMPTY = Any()
    @JvmStatic fun mutableStateOf(value: Any?): StateCell = StateCell(value)
    /** Coil's Bitmap.allocationByteCountCompat and Bitmap.Config.isHardware. */
    @JvmStatic fun sizeOf(bitmap: android.graphics.Bitmap): Int = bitmap.allocationByteCount
    /**
     * Has no SDK 26 check, unlike Coil's isHardware.
     */
    @JvmStatic fun isHardware(config: android.graphics.Bitmap.Config?): Boolean = config == android.graphics.Bitmap.Config.HARDWARE
}
