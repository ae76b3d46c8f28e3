/*
 * Scope is untyped, unlike Compose's PointerInputScope receiver.
 */
package androidx.compose.ui.input.pointer

import kotlin.coroutines.Continuation

/** Compose stand-in's piece for PointerInputEventHandler: invoke on a pointer-input scope, with an explicit continuation. */
fun interface PointerInputEventHandler {
    fun invoke(scope: Any?, continuation: Continuation<Any?>): Any?
}
