/*
 * Gathers small JVM-static adapters for Java callers: a read-only StateFlow view, modifier helpers
 * that return their input unchanged, a packed colour and a rupiah amount string.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object FlowConverter {
    /** The read-only view of a state flow. */
    @JvmStatic
    fun <T> readOnly(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /** Compose's materializeModifier under this name: the stand-in's modifiers need no resolving. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: ImageSpec): ImageSpec = modifier

    /** materializeModifier: the modifier as it is. */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: UiModifier): UiModifier = modifier

    /** Modifier.composed: the modifier as it is (nothing composed in here). */
    @JvmStatic
    fun composedModifier(modifier: UiModifier, factory: Any?): UiModifier = modifier

    /** Color(argb) packed as Compose packs colours. */
    @JvmStatic
    fun color(argb: Long): Long = ComposeUtil.colorOf(argb)

    /** An amount in rupiah, as the cards show it. */
    @JvmStatic
    fun formatCurrency(amount: Int): String = ComposeSupport.formatAmount(amount.toLong())
}
