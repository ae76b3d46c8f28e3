/*
 * Interaction types only; nothing here emits them.
 */
package androidx.compose.foundation.interaction

// Compose stand-in's pieces for foundation's interactions: the types only, as the tree names them.

interface Interaction

object HoverInteraction {
    class Enter : Interaction
    class Exit(val enter: Enter) : Interaction
}

object FocusInteraction {
    class Focus : Interaction
    class Unfocus(val focus: Focus) : Interaction
}

object PressInteraction {
    class Press(val pressPosition: Long) : Interaction
    open class Release(val press: Press) : Interaction
    open class Cancel(val press: Press) : Interaction
}
