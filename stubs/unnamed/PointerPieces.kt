package unnamed

import kotlinx.coroutines.channels.Channel

// Compose stand-in's pieces for pointer input and gesture nodes, under the tree's names.
// Pointer input does nothing in the stand-in; these only carry what they are given.

/** PressGestureScopeImpl. */
class PressGestureScopeImpl

/** A gesture node with its event channel, taking packed offsets. */
class GestureChannelNode {
    @JvmField
    val eventChannel = Channel<Any?>(Channel.UNLIMITED)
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
