/*
 * Unlike Compose's, changes keep no previous pressed state or position.
 */
package androidx.compose.ui.input.pointer

// Compose stand-in's pieces for pointer input: events as the stand-in would hand them to a scope.
// Positions are packed Offsets (x high 32 bits, y low, as floats; see unnamed.PackedOffset).

enum class PointerEventPass { Initial, Main, Final }

class PointerId(val value: Long)

open class PointerInputChange(val id: PointerId, val position: Long, val pressed: Boolean) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}

class PointerEvent(val changes: List<PointerInputChange>)

interface AwaitPointerEventScope {
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}
