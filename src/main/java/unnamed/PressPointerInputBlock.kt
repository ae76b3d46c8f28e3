/*
 * Handles pointer input by kind: kind 0 keeps a PointerTracker's id and position on a pressed
 * pointer until all pointers lift, and any other kind reports one unconsumed down to a
 * PressListener, consuming both the down and its release. Each run of block handles one gesture
 * and returns.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * handler must match kind, or the cast inside block throws.
 */
class PressPointerInputBlock(val handler: Any, val kind: Byte) {

	val block: suspend AwaitPointerEventScope.() -> Unit = {
		when (kind.toInt()) {
			0 -> trackPressedPointer(handler as PointerTracker)
			else -> reportPress(handler as PressListener)
		}
	}

	// Follows a pressed pointer, preferring the one already tracked, until no pointer is pressed
	private suspend fun AwaitPointerEventScope.trackPressedPointer(tracker: PointerTracker) {
		// Downs already consumed by other handlers still start tracking.
		val down = awaitFirstDown(requireUnconsumed = false)
		// Set at the down, so the tracker is valid before any move arrives.
		tracker.pointerId = down.id.value
		tracker.position = down.position
		while (true) {
			val changes = awaitPointerEvent(PointerEventPass.Main).changes
			val pressed = ArrayList<PointerInputChange>(changes.size)
			for (index in changes.indices) {
				val change = changes[index]
				if (change.pressed) {
					pressed.add(change)
				}
			}
			// Stays on the tracked pointer while it is pressed and switches only when it lifts.
			val current = pressed.firstOrNull { it.id.value == tracker.pointerId } ?: pressed.firstOrNull()
			// With no pressed pointer, the last position is kept.
			if (current != null) {
				tracker.pointerId = current.id.value
				tracker.position = current.position
			}
			if (pressed.isEmpty()) {
				// -1 marks that no pointer is tracked.
				tracker.pointerId = -1L
				return
			}
		}
	}

	private suspend fun AwaitPointerEventScope.reportPress(listener: PressListener) {
		val down = awaitFirstDown()
		// Consumed so other detectors do not handle the same press.
		down.consume()
		// Reported at the down, before the release or cancellation is known.
		listener.onPress(down.position)
		val up = waitForUpOrCancellation(PointerEventPass.Main)
		// up is null when the gesture was cancelled.
		up?.consume()
	}
}
