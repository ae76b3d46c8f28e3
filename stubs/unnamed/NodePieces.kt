package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

// Compose stand-in's pieces for modifier nodes that run coroutines, under the tree's names.

/** A modifier node (the common target type). */
open class CoroutineModifierNode

/** A signal channel: receive, with an explicit continuation. */
class SignalChannel {
    val channel = Channel<Unit>(Channel.CONFLATED)

    fun receive(continuation: Continuation<Any?>): Any? =
        suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** PlatformMagnifier: updateContent. */
interface PlatformMagnifier {
    fun updateContent()
}

/** MagnifierNode: the draw-signal channel and the magnifier (a PlatformMagnifier) when there is one. */
class MagnifierNode : CoroutineModifierNode() {
    @JvmField var drawSignalChannel: SignalChannel? = SignalChannel()
    @JvmField var magnifier: Any? = null
}

/** A node that runs one of two suspend steps as takeSecondStep says; the stand-in's steps do nothing. */
class TwoStepNode : CoroutineModifierNode() {
    @JvmField var takeSecondStep: Boolean = false

    fun runFirstStep(continuation: Continuation<Any?>): Any? = Unit

    fun runSecondStep(continuation: Continuation<Any?>): Any? = Unit
}

/** SuspendingPointerInputModifierNodeImpl: its pointer-input handler. */
class SuspendingPointerInputModifierNodeImpl(@JvmField val pointerInputEventHandler: PointerInputEventHandler) : CoroutineModifierNode()

/** A no-op frame callback under a second name (see FrameCallback). */
class FrameTickCallback(kind: Byte) : FrameCallback(kind.toInt())

/** withFrameMillis' callback: hands the frame time in milliseconds to the inner callback. */
class FrameClockCallback(val inner: (Long) -> Any?, val kind: Byte) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = inner(frameTimeNanos / 1_000_000)
}
