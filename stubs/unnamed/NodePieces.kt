package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

// Compose stand-in's pieces for modifier nodes that run coroutines, under the tree's minified names.

/** A modifier node (the common target type). */
open class ef2

/** A signal channel: n = receive, with an explicit continuation. */
class SignalChannel {
    val channel = Channel<Unit>(Channel.CONFLATED)

    fun n(continuation: Continuation<Any?>): Any? =
        suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** PlatformMagnifier: d = updateContent. */
interface py2 {
    fun d()
}

/** MagnifierNode: K = the draw-signal channel, F = the magnifier (a py2) when there is one. */
class ga2 : ef2() {
    @JvmField var K: SignalChannel? = SignalChannel()
    @JvmField var F: Any? = null
}

/** A node that runs one of two suspend steps as w says; the stand-in's steps do nothing. */
class w43 : ef2() {
    @JvmField var w: Boolean = false

    fun R0(continuation: Continuation<Any?>): Any? = Unit

    fun S0(continuation: Continuation<Any?>): Any? = Unit
}

/** SuspendingPointerInputModifierNodeImpl: w = its pointer-input handler. */
class ay3(@JvmField val w: PointerInputEventHandler) : ef2()

/** A no-op frame callback under a second name (see FrameCallback). */
class FrameTickCallback(kind: Byte) : FrameCallback(kind.toInt())

/** withFrameMillis' callback: hands the frame time in milliseconds to the inner callback. */
class FrameClockCallback(val inner: (Long) -> Any?, val kind: Byte) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = inner(frameTimeNanos / 1_000_000)
}
