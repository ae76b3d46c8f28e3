package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class CallbackSuspendAdapter(
  private val source: SendChannel<IndexedValue<Any?>>,
  private val requestCode: Int,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    source.send(IndexedValue(requestCode, value))
    // Give other coroutines a chance to run before the next value.
    yield()
  }
}
