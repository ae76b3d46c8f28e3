package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object FlowConverter {
    /** The read-only view of a state flow. */
    @JvmStatic
    fun <T> readOnly(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /** materializeModifier: the modifier as it is. */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: UiModifier): UiModifier = modifier

    /** Modifier.composed: the modifier as it is (nothing composed in here). */
    @JvmStatic
    fun composedModifier(modifier: UiModifier, factory: Any?): UiModifier = modifier
}
