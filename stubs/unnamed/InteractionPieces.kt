package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

// Compose stand-in's pieces around interactions, under the tree's names.

/** PressInteraction.Release of the given press. */
class PressRelease(press: Any) : PressInteraction.Release(press as PressInteraction.Press)

/** PressInteraction.Cancel of the given press. */
class PressCancel(press: Any) : PressInteraction.Cancel(press as PressInteraction.Press)

/** MutableInteractionSource: takes the interactions emitted to it. */
fun interface MutableInteractionSource {
    suspend fun emit(interaction: Interaction)
}

/** Material3's elevation animatable: animates towards the elevation of the given interaction (none: the default). */
fun interface ElevationAnimator {
    suspend fun animateTo(target: Interaction?)
}

/** Two compared values: one read on demand, one held in state. */
class ComparedValues(val current: Reader, val reference: androidx.compose.runtime.State<Any?>) {
    fun interface Reader {
        fun read(): Any?
    }
}
