package unnamed

import kotlin.coroutines.Continuation

// Compose stand-in's pieces for foundation's scrolling, under the tree's minified names. Scrolling does
// nothing in the stand-in; these carry what they are given.

/** Orientation. */
enum class dt2 { Vertical, Horizontal }

/** ScrollScope. */
interface di3

/** ScrollingLogic's nested scroll scope around an outer scope. */
class e32(val logic: fi3, val scope: di3, val kind: Int) : di3

/** ScrollingLogic: c = the fling behaviour, d = orientation, e = reverseIfNeeded. */
class fi3(@JvmField val c: Fling, @JvmField val d: dt2, val reverseDirection: Boolean) {
    fun e(value: Float): Float = if (reverseDirection) -value else value

    /** FlingBehavior: a = performFling(scope, initialVelocity) with an explicit continuation; gives the velocity left. */
    fun interface Fling {
        fun a(scope: di3, initialVelocity: Float, continuation: Continuation<Any?>): Any?
    }
}

/** Velocity packed in a Long (x high, y low): b = x, c = y, a = copy with mask bit 1 keeping x and bit 2 keeping y. */
object ye4 {
    fun b(velocity: Long): Float = Float.fromBits((velocity ushr 32).toInt())

    fun c(velocity: Long): Float = Float.fromBits(velocity.toInt())

    fun a(velocity: Long, x: Float, y: Float, mask: Int): Long =
        PackedOffset.pack(if (mask and 1 != 0) b(velocity) else x, if (mask and 2 != 0) c(velocity) else y)
}
