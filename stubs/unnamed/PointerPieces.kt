package unnamed

import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.channels.Channel

// Compose stand-in's pieces for pointer input and gesture nodes, under the tree's minified names.
// Pointer input does nothing in the stand-in; these only carry what they are given.

/** PressGestureScopeImpl. */
class x13

/** PointerInputChange under its minified name: c = position (a packed Offset). */
open class b03(@JvmField val c: Long) : PointerInputChange(PointerId(0), c, false)

/** A gesture node's event channel (X), taking packed offsets. */
class yh3 {
    @JvmField
    val X = Channel<Any?>(Channel.UNLIMITED)
}

/** The tracked pointer: its id (-1 when none) and position. */
class PointerTracker {
    var pointerId: Long = -1L
    var position: Long = 0L
}

/** Told the position of a press. */
fun interface PressListener {
    fun onPress(position: Long)
}
