// Compose stand-in's pieces (Material3 widgets, layouts, theme, modifiers, effects) under the names
// AppUtils and the app widgets use. Widgets emit nodes; layout, drawing and theming are inert.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

typealias TypeScale = ThemeValues
typealias WeightModifier = SizedSpec
typealias VectorPathBuilder = PathBuilder
typealias SolidFill = SolidColor

/** LocalTypography. */
object TypeScaleLocal {
    @JvmField val current = CompositionLocalKey({ ThemeValues() })
}

/** ColorScheme: the colours the files read. */
class ColorPalette(
    @JvmField val primary: Long = 0xFF6750A4L shl 32,
    @JvmField val errorContainer: Long = 0xFFF9DEDCL shl 32,
    @JvmField val onErrorContainer: Long = 0xFF410E0BL shl 32,
    @JvmField val error: Long = 0xFFB3261EL shl 32,
    @JvmField val secondaryColor: Long = 0xFF625B71L shl 32,
    @JvmField val background: Long = 0xFFFFFBFEL shl 32,
    @JvmField val outline: Long = 0xFF79747EL shl 32,
) {
    @JvmField val errorColor = error
    @JvmField val mutedColor = secondaryColor
}

/** LocalColorScheme. */
object PaletteLocal {
    @JvmField val current = CompositionLocalKey({ ColorPalette() })
    @JvmField val LOCAL = current
}

/** Color: an ARGB colour in the upper 32 bits. */
data class ColorValue(val value: Long) {
    companion object {
        @JvmField val white = 0xFFFFFFFFL shl 32
        @JvmField val black = 0xFF000000L shl 32
        @JvmField val WHITE = white
        @JvmField val BLACK = black

        /** Color.copy(alpha). */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long =
            ((((color ushr 32) and 0xFFFFFFL) or (Math.round(alpha * 255f).toLong() shl 24)) shl 32)
    }
}

/** Dp. */
data class DpValue(val value: Float) : Comparable<DpValue> {
    override fun compareTo(other: DpValue) = value.compareTo(other.value)
}

/** TextAlign. */
data class TextAlignment(val value: Int)

/** FontWeight values. */
object FontWeights {
    @JvmField val bold: Any = "Bold"
}

/** Vertical alignments (Alignment.Vertical). */
data class VerticalBias(val bias: Float)

/** Alignment values. */
object Alignments {
    @JvmField val start = HorizontalAlignment(-1f)
    @JvmField val centerHorizontally = HorizontalAlignment(0f)
    @JvmField val bottom = VerticalBias(1f)
    @JvmField val centerVertically = VerticalBias(0f)
    @JvmField val top = VerticalBias(-1f)
    @JvmField val topStart = BoxAlignment(-1f, -1f)
    @JvmField val centerStart = BoxAlignment(-1f, 0f)
    @JvmField val centerEnd = BoxAlignment(1f, 0f)
    @JvmField val CENTER = BoxAlignment(0f, 0f)
    @JvmField val START = start
    @JvmField val CENTER_HORIZONTALLY = centerHorizontally
    @JvmField val ROW_ALIGNMENT = top
    @JvmField val COLUMN_ALIGNMENT = start
    @JvmField val columnAlignment = start
    @JvmField val rowAlignment = centerVertically
    @JvmField val headerRowAlignment = centerVertically
    @JvmField val boxAlignment = topStart
}

/** An arrangement of children along an axis; the stand-in does not lay out. */
open class SimpleArrangement(private val space: Float) : HorizontalArrangement, VerticalArrangement {
    override fun spacing() = space
    /**
     * Leaves outPositions untouched, where Compose's arrangements write each child's offset into
     * it, so positions read back after arrange stay as the caller filled them.
     */
    override fun arrange(density: ScreenDensity?, totalSize: Int, sizes: IntArray, layoutDirection: Direction?, outPositions: IntArray) = Unit
    override fun arrange(density: ScreenDensity?, totalSize: Int, sizes: IntArray, outPositions: IntArray) = Unit
}

/** An arrangement's alignment (Alignment.Horizontal.align as a lambda). */
class AlignLambda(val alignment: Any?, val kind: Byte)

/** Arrangement.spacedBy(space, alignment). */
class SpacedArrangement(space: Float, val alignment: Any?) : SimpleArrangement(space)

/** Arrangement values. */
object Arrangements {
    /**
     * All six have no spacing and do the same nothing, differing only as separate instances; in
     * Compose each places children differently, such as spaceBetween spreading the gaps evenly.
     */
    @JvmField val spaceBetween = SimpleArrangement(0f)
    @JvmField val center = SimpleArrangement(0f)
    @JvmField val top = SimpleArrangement(0f)
    @JvmField val bottom = SimpleArrangement(0f)
    @JvmField val start = SimpleArrangement(0f)
    @JvmField val end = SimpleArrangement(0f)
    @JvmField val TOP = top
}

/** A measure policy kept on the node; its class name names the layout in the dump. */
abstract class InertPolicy : LayoutMeasurePolicy {
    /**
     * Measuring always throws and every intrinsic size is 0, where Compose's row and column
     * policies measure their children; nothing laid out with these may be measured.
     */
    override fun measure(measureScope: LayoutScope?, measurables: MutableList<Any?>?, constraints: Long): LayoutResult = throw UnsupportedOperationException("the stand-in does not measure")
    override fun minIntrinsicWidth(scope: IntrinsicScope?, measurables: MutableList<Any?>?, height: Int) = 0
    override fun minIntrinsicHeight(scope: IntrinsicScope?, measurables: MutableList<Any?>?, width: Int) = 0
    override fun maxIntrinsicWidth(scope: IntrinsicScope?, measurables: MutableList<Any?>?, height: Int) = 0
    override fun maxIntrinsicHeight(scope: IntrinsicScope?, measurables: MutableList<Any?>?, width: Int) = 0
}

open class ColumnPolicy(val arrangement: Any?, val alignment: Any?) : InertPolicy()
open class RowPolicy(val arrangement: Any?, val alignment: Any?) : InertPolicy()

/** columnMeasurePolicy. */
object ColumnPolicies {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): LayoutMeasurePolicy = ColumnPolicy(arrangement, alignment)
    @JvmStatic fun create(arrangement: VerticalArrangement, alignment: HorizontalAlignment, composer: Composer, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
    @JvmStatic fun columnPolicy(arrangement: VerticalArrangement, alignment: HorizontalAlignment, composer: Composer, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
}

/** rowMeasurePolicy. */
object RowPolicies {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): LayoutMeasurePolicy = RowPolicy(arrangement, alignment)
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowPolicy(arrangement, alignment)
    @JvmStatic fun create(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowPolicy(arrangement, alignment)
}

/** RoundedCornerShape. */
data class RoundedShape(val radius: Float)

object Shapes {
    @JvmStatic fun rounded(radius: Float) = RoundedShape(radius)
    @JvmField val ROUND = RoundedShape(50f)
}

/** Brush.linearGradient. */
data class GradientBrush(val colors: List<ColorValue>, val start: Long, val end: Long)

/** Modifier.clickable: marks its node clickable. */
class ClickElement(val onClick: () -> Unit) : Modifier {
    override fun applyTo(node: LayoutNode) {
        node.onClick = onClick
    }
}

/** Modifier.empty. */
object EmptyModifier {
    @JvmField val instance: Modifier = Modifier.INSTANCE
}

/** Padding, background and scroll modifiers (inert), Card. */
object LayoutHelpers {
    /**
     * Both padding helpers return the modifier unchanged, where Modifier.padding appends a padding
     * element to the chain.
     */
    @JvmStatic fun padding(modifier: ImageSpec, horizontal: Float, vertical: Float): ImageSpec = modifier
    @JvmStatic fun paddingEdges(modifier: ImageSpec, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ImageSpec = modifier
    @JvmStatic fun asText(text: Any?): String = text.toString()
    @JvmStatic fun constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = PackedIntPair.pack(minWidth, maxWidth, minHeight, maxHeight)

    /** An image picker: the chosen image (or the current URL) and a "Select photo" button; no picker runs here. */
    @JvmStatic fun imagePicker(image: android.net.Uri?, imageUrl: String?, onPick: Action, enabled: Boolean, modifier: ImageSpec?, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startLeafNode("ImagePicker")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.label = "Photo"
        node.value = image?.toString() ?: imageUrl
        node.enabled = enabled
        node.onValueChange = { text: Any? -> onPick.invoke(android.net.Uri.parse(text.toString())) }
        composer.end(true)
    }

    /** Card: a Card node holding its content. */
    @JvmStatic fun Card(modifier: ImageSpec?, shape: Any?, colors: Any?, elevation: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        // Shape, colours and elevation are ignored, and the content gets null as its scope, where
        // Material3 Card passes a ColumnScope.
        composer.startLeafNode("Card")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        composeContent(content, composer)
        composer.end(true)
    }
}

object Backgrounds {
    /**
     * Every background helper returns the modifier unchanged, where Modifier.background appends a
     * drawing element.
     */
    @JvmStatic fun background(modifier: ImageSpec, brush: Any?): ImageSpec = modifier
    @JvmStatic fun backgroundColor(modifier: ImageSpec, color: Long, shape: Any?): ImageSpec = modifier
    @JvmStatic fun background(modifier: UiModifier, color: Long, shape: Any?): UiModifier = modifier
    @JvmStatic fun background(modifier: ImageSpec, color: Long, shape: Any?): ImageSpec = modifier
    @JvmField val RECTANGLE = RoundedShape(0f)
}

/** ScrollState. */
class ScrollPosition {
    @JvmField var value = 0
}

/** verticalScroll, rememberScrollState and Button. */
object ScrollAndButtons {
    /**
     * Returns the modifier unchanged and never updates state.value, where Modifier.verticalScroll
     * adds scrolling that moves the ScrollState.
     */
    @JvmStatic fun verticalScroll(modifier: ImageSpec, state: ScrollPosition): ImageSpec = modifier
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollPosition = composer.remember { ScrollPosition() } as ScrollPosition

    /** Button: a Button node, clickable when enabled, holding its label content. */
    @JvmStatic fun Button(onClick: () -> Unit, modifier: ImageSpec?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startLeafNode("Button")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.enabled = enabled
        node.onClick = if (enabled) onClick else null
        composeContent(content, composer)
        composer.end(true)
    }
}

/** ButtonColors. */
class ButtonColors(val container: Long, val content: Long, val disabledContainer: Long, val disabledContent: Long) {
    fun copy(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) = ButtonColors(container, content, disabledContainer, disabledContent)
}

object ButtonColorDefaults {
    /**
     * The disabled colours are 0L, fully transparent, where Material3 derives them from onSurface
     * with reduced alpha.
     */
    @JvmStatic fun colors(palette: ColorPalette) = ButtonColors(palette.primary, ColorValue.white, 0L, 0L)
}

/** Material3 Text under the name TextViews. */
object TextViews {
    @JvmStatic fun Text(text: String, modifier: ImageSpec?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        Text.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
    @JvmStatic fun text(text: String, modifier: ImageSpec?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        Text.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

object Surfaces {
    /** Surface: a Surface node holding its content. */
    @JvmStatic fun Surface(modifier: ImageSpec?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) {
        // Shape, colours and elevations are ignored and no LocalContentColor is provided, where
        // Material3 Surface provides contentColor to its content.
        composer.startLeafNode("Surface")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        composer.end(true)
    }
}

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: ImageSpec) = Spacer.spacer(composer, modifier)
    @JvmStatic fun spacer(modifier: ImageSpec, composer: Composer, changed: Int) = Spacer.spacer(composer, modifier)
    @JvmStatic fun Spacer(composer: Composer, modifier: ImageSpec) = Spacer.spacer(composer, modifier)
}

object Boxes {
    /** An empty Box (a drawn bar). */
    @JvmStatic fun Box(modifier: ImageSpec, composer: Composer, changed: Int) {
        composer.startLeafNode("Box")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier)
        composer.end(true)
    }
}

/** painterResource and FlowRow. */
object ResourceWidgets {
    @JvmStatic fun painterResource(composer: Composer, id: Int) = Icon.painterResource(composer, id)

    @JvmStatic fun FlowRow(modifier: ImageSpec?, horizontal: Any?, vertical: Any?, itemVertical: Any?, maxItems: Int, maxLines: Int, content: Any, composer: Composer, changed: Int) {
        composer.startLeafNode("FlowRow")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        composeContent(content, composer)
        composer.end(true)
    }
}

/** Composer helpers written out by the compiler. */
object ComposeOutlines {
    @JvmStatic fun stringResourceInGroup(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = StringRes.stringResource(composer, id)
        composer.endGroup(false)
        return text
    }

    @JvmStatic fun updateCompositeKeyHash(hash: Int, composer: Composer, setter: NodeSetter, composer2: Composer, onAttach: NodeUpdater) {
        NodeUpdater.set(composer, setter, hash)
        NodeUpdater.applyBlock(composer, onAttach)
    }
}

/**
 * Composes a scoped content lambda (scope, composer, changed). ComposableContent is also a
 * Function2, so it is called as the ContentRenderer it is rather than through a Kotlin cast.
 */
fun composeContent(content: Any, composer: Composer): Any? =
    if (content is ContentRenderer) content.invoke(null, composer, 0) else (content as (Any?, Any?, Any?) -> Any?)(null, composer, 0)

/** rememberComposableLambda: the stand-in's composable lambda. */
object ComposableLambdas {
    // Builds a new wrapper on every call and uses no slot, where rememberComposableLambda
    // remembers one instance per group and updates its lambda.
    @JvmStatic fun remember(key: Int, lambda: Any, composer: Composer) = ComposableContent(key, lambda)
}

/** StateFlow.collectAsState: a state cell the flow's values are written to while remembered. */
class CollectedState(private val flow: StateFlow<Any?>) : StateCell(flow.value), RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job = CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { setValue(it) } }
    }
    override fun onForgotten() { job?.cancel() }
    override fun onAbandoned() { job?.cancel() }
}

object StateCollection {
    @JvmStatic fun collectAsState(flow: StateFlow<*>, composer: Composer): StateCell {
        val state = composer.rememberedValue()
        // A state collected from another flow is handed back unchanged, where collectAsState
        // restarts collection when it is given a different flow.
        if (state is CollectedState) return state
        return CollectedState(flow as StateFlow<Any?>).also { composer.updateRememberedValue(it) }
    }
}

/** clickable, SideEffect, DisposableEffect. */
object InteractionUtils {
    @JvmStatic fun clickable(defaults: Int, onClick: () -> Unit, modifier: ImageSpec, label: Any?, unused: Boolean): ImageSpec = modifier.then(ClickElement(onClick))
    /**
     * Runs effect at once, during composition, where SideEffect runs it only after the composition
     * has been applied.
     */
    @JvmStatic fun sideEffect(effect: () -> Unit, composer: Composer) = effect()

    /** Runs effect when key is first met or changes; what it returns is run when it leaves. */
    @JvmStatic fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) {
        if (composer.changed(key) || composer.rememberedValue() === Composer.Empty) {
            composer.updateRememberedValue(object : RememberObserver {
                var disposable: Any? = null
                // The effect gets null as its scope, where DisposableEffect passes a
                // DisposableEffectScope.
                override fun onRemembered() { disposable = effect(null) }
                override fun onForgotten() { (disposable as? () -> Any?)?.invoke() }
                override fun onAbandoned() = Unit
            })
        }
    }
}

/** AndroidCompositionLocals: LocalContext, the application context unless a screen provides one. */
object AndroidLocals {
    /**
     * Falls back to the application context when nothing is provided, where LocalContext has no
     * default and reading it unprovided throws.
     */
    @JvmField val context = ContextKey { AppContextHolder.appContext }
}

/** Compose's group key for rememberCompositionContext. */
object GroupReferences {
    @JvmField val compositionContextKey = Any()
}

object SlotWriterOps {
    @JvmStatic fun markGroup(writer: Any?) = Unit
}

/** A RememberObserver holding a remembered value. */
interface RememberedHolder {
    val value: Any?
}

/** CompositionContextImpl: a composer's context for subcompositions, with its current locals. */
class CompositionContextState(val composer: Composer, val compoundHashKey: Long, val collectingParameterInformation: Boolean, val collectingSourceInformation: Boolean, val observerHolder: Any?) {
    @JvmField val localMapState = StateCell(LocalMap.EMPTY)
}

/** A composition context's holder; also the image reader's context holder (an app context and its state). */
class ContextHolder() {
    lateinit var context: CompositionContextState
    @JvmField var appContext: android.content.Context? = null
    @JvmField var state: Any? = null

    constructor(context: CompositionContextState) : this() { this.context = context }
    constructor(appContext: android.content.Context, state: Any?) : this() { this.appContext = appContext; this.state = state }

    companion object { @JvmField val instanceLock = Any() }
}

class ObserverHolder(override val value: Any?, val after: Int) : RememberedHolder

/** InfiniteTransition. */
class TextState {
    fun start(composer: Composer, changed: Int) = Unit
}

/** An animation spec key. */
class TransitionSpec

/** The remembered holder of rememberDragState: its state and thresholds. */
class DragStateHolder(@JvmField var state: TextState, @JvmField var positionalThreshold: Float?, @JvmField var velocityThreshold: Float?, @JvmField var spec: TransitionSpec)

/** SideEffect that keeps the holder's thresholds and spec current. */
class DragStateUpdate(val positional: Float?, val holder: DragStateHolder, val velocity: Float?, val spec: TransitionSpec, val kind: Byte) : () -> Unit {
    override fun invoke() {
        holder.positionalThreshold = positional
        holder.velocityThreshold = velocity
        holder.spec = spec
    }
}

/** DisposableEffect that points the holder at the current state. */
class DragStateRegistration(val state: TextState, val holder: DragStateHolder, val kind: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        holder.state = state
        return { Unit }
    }
}
