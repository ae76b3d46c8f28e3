package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

// Compose stand-in's pieces for the frame clock and a node's event map, under the tree's names.

/** MonotonicFrameClock: a frame every 16 ms; withFrame calls onFrame with the frame time in nanoseconds. */
object FrameClock {
    /**
     * Compose's clocks wait for the next display frame; this stub only delays 16 ms and then
     * passes System.nanoTime.
     */
    fun withFrame(onFrame: (Long) -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { delay(16); onFrame(System.nanoTime()) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The coroutine context's frame clock (the stand-in has one for every context). */
fun frameClockOf(context: CoroutineContext): FrameClock = FrameClock

/** A frame callback that does nothing with the frame time (kind kept as given). */
open class FrameCallback(val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}

/** A node's events by key. */
class EventTarget {
    val events = HashMap<Any, Event>()
}

/** The event keys. */
object EventKeys {
    val flagKey = "flag"
}

/** An event: its kind and flag. */
data class Event(val kind: Int, val flag: Boolean)
