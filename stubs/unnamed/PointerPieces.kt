package unnamed

import kotlinx.coroutines.channels.Channel

// Compose stand-in's pieces for pointer input and gesture nodes, under the tree's minified names.
// Pointer input does nothing in the stand-in; these only carry what they are given.

/** PressGestureScopeImpl. */
class x13

/** PointerInputChange: c = position (a packed Offset). */
open class b03(@JvmField val c: Long)

/** A gesture node's event channel (X), taking packed offsets. */
class yh3 {
    @JvmField
    val X = Channel<Any?>(Channel.UNLIMITED)
}
