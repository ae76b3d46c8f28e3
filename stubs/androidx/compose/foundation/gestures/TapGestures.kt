/*
 * Unlike Compose, a pointer held from before counts as down, and up-waiting ignores bounds and the
 * final pass.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

// Compose stand-in's pieces for foundation's gesture helpers.

/** Waits for an event in which every pointer is pressed (and, if asked, none is consumed); gives its first change. */
suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange {
    while (true) {
        val changes = awaitPointerEvent(pass).changes
        if (changes.isNotEmpty() && changes.all { it.pressed && !(requireUnconsumed && it.isConsumed) }) return changes[0]
    }
}

/** Waits until every pointer is up (gives the first change) or one is consumed (gives null). */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(pass: PointerEventPass = PointerEventPass.Main): PointerInputChange? {
    while (true) {
        val changes = awaitPointerEvent(pass).changes
        if (changes.all { !it.pressed }) return changes.firstOrNull()
        if (changes.any { it.isConsumed }) return null
    }
}
