package unnamed

import kotlin.coroutines.Continuation

// Compose stand-in's pieces for foundation's scrolling, under the tree's names. Scrolling does
// nothing in the stand-in; these carry what they are given.

/** Orientation. */
enum class Orientation { Vertical, Horizontal }

/** ScrollScope. */
interface ScrollScope

/** ScrollingLogic's fling scroll scope: scrolls through the logic around an outer scope. */
class FlingScrollScope(val logic: ScrollingLogic, val scope: ScrollScope, val kind: Int) : ScrollScope

/** ScrollingLogic: its fling behaviour, orientation and reverseIfNeeded. */
class ScrollingLogic(@JvmField val flingBehavior: Fling, @JvmField val orientation: Orientation, val reverseDirection: Boolean) {
    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    /** FlingBehavior: performFling(scope, initialVelocity) with an explicit continuation; gives the velocity left. */
    fun interface Fling {
        fun performFling(scope: ScrollScope, initialVelocity: Float, continuation: Continuation<Any?>): Any?
    }
}

/** Velocity packed in a Long (x high, y low): x, y, and copy with mask bit 1 keeping x and bit 2 keeping y. */
object Velocity {
    fun x(velocity: Long): Float = Float.fromBits((velocity ushr 32).toInt())

    fun y(velocity: Long): Float = Float.fromBits(velocity.toInt())

    fun copy(velocity: Long, x: Float, y: Float, mask: Int): Long =
        PackedOffset.pack(if (mask and 1 != 0) x(velocity) else x, if (mask and 2 != 0) y(velocity) else y)
}
