// Compose stand-in's pieces for the merged renderer NotificationLambda: RowScope/ColumnScope
// (ActionScope), the node contract and setters under its names, typography/theme keys,
// FontWeight, Material3 Button (ToggleControls) with its defaults, and foundation's
// Modifier.textFieldScrollable pieces (ScrollerPosition, scrollable state and modifier: inert).
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

/** RowScope as the top bar's actions receive it. */
object ActionScope

/** ComposeUiNode's companion. */
class UiNodeContract {
    companion object {
        @JvmField val COMPANION = UiNodeContract()
    }
}

/** LocalTypography under another name. */
object ThemeKey {
    @JvmField val LOCAL: CompositionKey = TypeScaleLocal.current
}

object FontWeightSpec {
    /**
     * Weights are names here; Compose's FontWeight.Bold and Normal are FontWeight(700) and
     * FontWeight(400).
     */
    @JvmField val BOLD: Any = "Bold"
    @JvmField val NORMAL: Any = "Normal"
}

/** ButtonDefaults (ToggleDefaults) and Material3 Button (ToggleControls). */
open class ToggleStyle

object ToggleDefaults : ToggleStyle() {
    /**
     * Content colour is fixed white and both disabled colours 0 here; Material3 takes these
     * defaults from the colour scheme.
     */
    @JvmStatic fun colors(container: Long, composer: Composer) = ButtonColors(container, ColorValue.white, 0L, 0L)
}

/** Material3 Button: a Button node, clickable when enabled, its content composed in its RowScope. */
object ToggleControls {
    private object ButtonRowScope : ScopeInfo

    /**
     * Shape, colors and border are ignored here; Material3's Button draws its surface with them.
     */
    @JvmStatic fun toggle(onClick: Any, modifier: ImageSpec?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startLeafNode("Button")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.enabled = enabled
        node.onClick = if (enabled) ({ if (onClick is Function0<*>) onClick.invoke() else (onClick as Function1<Any?, *>).invoke(null) }) else null
        if (content is ContentRenderer) content.invoke(ButtonRowScope, composer, 0) else (content as Function3<Any?, Any?, Any?, Any?>).invoke(ButtonRowScope, composer, 0)
        composer.end(true)
    }
}

/** LocalLayoutDirection. */
object CompositionLocals {
    @JvmField val LAYOUT_DIRECTION = CompositionLocalKey({ Direction.Ltr })
}

enum class ScrollAxis { Vertical, Horizontal }

/** A float state (State<Float>). */
class FloatCell(var floatValue: Float)

/** TextFieldScrollerPosition: its orientation state and maximum offset. */
class ScrollerPosition(@JvmField val orientation: MutableStateHolder, @JvmField val maximum: FloatCell)

/** The field's interaction source. */
class InteractionHolder

/** A scroll delta consumer. */
interface ValueCallback : (Any?) -> Any?

/** The delta handler: consumes nothing (the stand-in does not scroll). */
class PositionLambda(val position: ScrollerPosition, val kind: Byte) : ValueCallback {
    override fun invoke(delta: Any?): Any? = 0f
}

/** The state wrapper the scrollable state reads the delta handler through. */
class StateWrapperLambda(val state: MutableStateHolder, val kind: Byte) : ValueCallback {
    override fun invoke(delta: Any?): Any? = (state.value as ValueCallback).invoke(delta)
}

/** ScrollableState (DefaultScrollableState) and its wrapper with the position. */
interface ScrollHandler
class ScrollableImpl(val onDelta: ValueCallback) : ScrollHandler
class WrappedScroller(val handler: ScrollHandler, val position: ScrollerPosition) : ScrollHandler

/** Modifier.scrollable (inert). */
object Scrolling {
    @JvmStatic fun scrollable(state: WrappedScroller, axis: ScrollAxis, enabled: Boolean, reverse: Boolean, interactions: InteractionHolder?): ImageSpec = Modifier.INSTANCE
}
