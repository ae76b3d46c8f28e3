// Compose stand-in's pieces for the form screens (Material3 OutlinedTextField, Switch, dropdown menu,
// BackHandler, scroll/padding/background modifiers, Column/Row policies) and kotlin stdlib helpers,
// under the names the reminder form and the cards use. Widgets emit nodes; layout is inert.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.node.LayoutNode
import java.util.WeakHashMap
import kotlinx.coroutines.launch

/** BackHandler (a BackHandler node whose click is the back press), verticalScroll, Button. */
object UiWidgets {
    /**
     * Emits a BackHandler node and registers no callback with the activity's back-press
     * dispatcher, unlike androidx BackHandler, so a real back press reaches nothing here. A
     * disabled handler keeps its node but has its click cleared.
     */
    @JvmStatic fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        composer.startLeafNode("BackHandler").onClick = if (enabled) onBack else null
        composer.end(true)
    }
    /**
     * Gives the modifier back unchanged and ignores the state, so no content scrolls, where
     * Compose's verticalScroll adds a scrolling element.
     */
    @JvmStatic fun verticalScroll(modifier: ImageSpec, state: Any?): ImageSpec = modifier
    @JvmStatic fun rememberScroll(composer: Composer): ScrollPosition = ScrollAndButtons.rememberScrollState(composer)
    @JvmStatic fun button(onClick: Function0<*>, modifier: ImageSpec?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ScrollAndButtons.Button({ onClick.invoke() }, modifier, enabled, shape, colors, elevation, border, padding, content, composer, changed, defaults)
}

/** OutlinedTextField: a TextField node (value, label from its label slot, typed text to onValueChange). */
object OutlinedFields {
    @JvmStatic fun field(value: String, onValueChange: Function1<Any?, *>, modifier: ImageSpec?, enabled: Boolean, readOnly: Boolean, label: Any?, supportingText: Any?, isError: Boolean, composer: Composer) {
        val node = composer.startLeafNode(if (isError) "TextField(error)" else "TextField")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.value = value
        // Read-only turns the node off outright, where Material3 keeps a read-only field enabled
        // and focusable but not editable.
        node.enabled = enabled && !readOnly
        node.onValueChange = onValueChange
        composer.startGroup(1)
        if (label != null) (label as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        composer.endGroup()
        composer.startGroup(2)
        if (supportingText != null) (supportingText as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        composer.endGroup()
        composer.end(true)
    }
}

/** Switch: a Switch node showing checked as its value; a click flips it. */
object Switches {
    @JvmStatic fun toggle(checked: Boolean, onCheckedChange: Function1<Any?, *>?, modifier: ImageSpec?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startLeafNode("Switch")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.value = checked
        node.enabled = enabled
        node.onClick = if (enabled && onCheckedChange != null) ({ onCheckedChange.invoke(!checked) }) else null
        composer.end(true)
    }
}

/** DropdownMenu with its items: a DropdownMenu node holding a clickable MenuItem per item while expanded. */
object DropdownMenus {
    @JvmStatic fun menu(expanded: Boolean, onDismiss: Function0<*>, items: List<Pair<Any, Function0<*>>>, composer: Composer) {
        composer.startGroup(if (expanded) 1 else 0)
        if (expanded) {
            composer.startLeafNode("DropdownMenu").onClick = onDismiss
            for ((content, onClick) in items) {
                composer.startLeafNode("MenuItem").onClick = onClick
                (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                composer.end(true)
            }
            composer.end(true)
        }
        composer.endGroup()
    }
}

/** Modifier.background and Material3's AlertDialog under this name. */
object ModifierExtras {
    /**
     * Returns the modifier unchanged, so no color is drawn, unlike Compose's background, which
     * appends a drawing element.
     */
    @JvmStatic fun background(modifier: ImageSpec, color: Long): ImageSpec = modifier
    @JvmStatic fun alertDialog(onDismissRequest: Supplier<*>, confirmButton: Function2<*, *, *>?, modifier: ImageSpec?, dismissButton: Function2<*, *, *>?, icon: Function2<*, *, *>?, title: Function2<*, *, *>?, text: Function2<*, *, *>?, shape: LayoutSpec?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Alignment?, composer: ComposeScope, changed: Int, defaults: Int) =
        FormRenderer.render(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconColor, titleColor, textColor, properties, composer, changed, defaults)
}

/** MaterialTheme.colorScheme / typography. */
object ThemeAccess {
    @JvmStatic fun colorScheme(composer: Composer): ColorPalette = composer.consume(PaletteLocal.current) as ColorPalette
    @JvmStatic fun typography(composer: Composer): ThemeValues = composer.consume(TypeScaleLocal.current) as ThemeValues
}

/** LocalTypography under the files' names. */
/** MaterialTheme.typography. */
object Themes {
    @JvmStatic fun typography(composer: Composer) = composer.consume(TypographyLocals.localTypography) as ThemeValues
}

object TypographyLocals {
    @JvmField val localTypography: CompositionLocalKey = TypeScaleLocal.current
    @JvmField val LOCAL: CompositionLocalKey = TypeScaleLocal.current
    @JvmField val LOCAL_TYPOGRAPHY: CompositionLocalKey = TypeScaleLocal.current
}

object PaddingModifiers {
    /**
     * The paddings are dropped and the modifier comes back as given, where Compose adds a padding
     * element.
     */
    @JvmStatic fun padding(modifier: ImageSpec, horizontal: Float, vertical: Float): ImageSpec = modifier
}

/** columnMeasurePolicy / rowMeasurePolicy. */
object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = ColumnPolicy(arrangement, alignment)
}

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowPolicy(arrangement, alignment)
}

/** An arrangement's alignment lambda (AlignLambdas another name of it). */
open class SpacingAlign(val kind: Byte)
class AlignLambdas(kind: Byte) : SpacingAlign(kind)
class ArrangementLambda(kind: Byte) : SpacingAlign(kind)
class AlignmentLambda(kind: Byte) : SpacingAlign(kind)
class AlignmentResolver(kind: Byte) : SpacingAlign(kind)

/** WindowInsetsHolder's per-view cache. */
object InsetsRegistry {
    @JvmField val instances = WeakHashMap<Any, Any>()
}

/** Composer code the compiler writes out inline. */
object ComposeInline {
    @JvmStatic fun applyKeyHash(hash: Int, composer: Composer, setter: NodeSetter, composer2: Composer, onAttach: NodeUpdater) =
        ComposeOutlines.updateCompositeKeyHash(hash, composer, setter, composer2, onAttach)
    @JvmStatic fun groupedString(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean) =
        ComposeOutlines.stringResourceInGroup(composer, key, id, composer2, unused)
    @JvmStatic fun resourceString(args: Array<Any?>, unused: Int, context: android.content.Context, id: Int): String = context.getString(id, *args)
}

/** kotlin.collections helpers under renamed names. */
object ListUtils {
    @JvmStatic fun toList(items: Iterable<*>): List<Any?> = items.toList()
    @JvmStatic fun plus(first: Collection<*>, second: Iterable<*>): ArrayList<Any?> = ArrayList<Any?>(first).apply { addAll(second) }
    /**
     * Prefix, postfix and transform are ignored, so the result is always the bare separator join,
     * where kotlin's joinToString applies any that are given.
     */
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, defaults: Int): String =
        items.joinToString(separator)
}

object IterableUtils {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object ArrayHelpers {
    @JvmStatic fun filterNotNull(items: Array<Any?>): List<Any> = items.filterNotNull()
}

object TextChecks {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

/** materializeModifier. */
object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: ImageSpec): ImageSpec = modifier
}

/** Box alignments (Alignment). */
data class BoxAlignment(val horizontal: Float, val vertical: Float)

/** Row and Box measure policies under their other names (the Column's is the tree's own ColumnMeasurePolicy). */
class RowMeasurePolicy(arrangement: Any?, alignment: Any?) : RowPolicy(arrangement, alignment)
class BoxMeasurePolicy(val alignment: Any?, val propagateMinConstraints: Boolean) : InertPolicy()

object Columns {
    @JvmStatic fun policy(arrangement: VerticalArrangement, alignment: HorizontalAlignment, composer: Composer, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
}

object Rows {
    @JvmStatic fun policy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowMeasurePolicy(arrangement, alignment)
}

/** rememberBoxMeasurePolicy / maybeCachedBoxMeasurePolicy. */
object BoxPolicies {
    @JvmStatic fun of(alignment: Any?, propagateMinConstraints: Boolean): LayoutPolicy = BoxMeasurePolicy(alignment, propagateMinConstraints)
    @JvmStatic fun create(alignment: Any?, propagateMinConstraints: Boolean): LayoutMeasurePolicy = BoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** BoxScope.matchParentSize. */
object BoxScopeImpl {
    /**
     * Adds no sizing. A UiModifier comes back as it is and anything else is chained onto
     * Modifier.INSTANCE, where Compose's matchParentSize appends an element that sizes the child
     * to its Box.
     */
    fun matchParentSize(modifier: ImageSpec): UiModifier = modifier as? UiModifier ?: Modifier.INSTANCE.then(modifier)
}

/** Padding modifiers (inert). */
object Paddings {
    @JvmStatic fun padding(modifier: ImageSpec, start: Float, top: Float, end: Float, bottom: Float): UiModifier = BoxScopeImpl.matchParentSize(modifier)
    @JvmStatic fun paddingDefault(modifier: ImageSpec, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier = BoxScopeImpl.matchParentSize(modifier)
    @JvmStatic fun paddingSymmetric(modifier: ImageSpec, horizontal: Float, vertical: Float): UiModifier = BoxScopeImpl.matchParentSize(modifier)
    @JvmStatic fun paddingSymmetricDefault(modifier: ImageSpec, horizontal: Float, vertical: Float, defaults: Int): UiModifier = BoxScopeImpl.matchParentSize(modifier)
    @JvmStatic fun paddingAll(modifier: ImageSpec, all: Float): UiModifier = BoxScopeImpl.matchParentSize(modifier)
    @JvmStatic fun paddingSides(modifier: ImageSpec, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier = BoxScopeImpl.matchParentSize(modifier)
    @JvmStatic fun padding(modifier: ImageSpec, all: Float): UiModifier = BoxScopeImpl.matchParentSize(modifier)
    @JvmStatic fun all(modifier: ImageSpec, all: Float): UiModifier = padding(modifier, all)
    @JvmStatic fun sides(modifier: ImageSpec, start: Float, top: Float, end: Float, bottom: Float): UiModifier = padding(modifier, start, top, end, bottom)
    @JvmStatic fun sidesWithDefaults(modifier: ImageSpec, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier = padding(modifier, start, top, end, bottom)
    @JvmStatic fun symmetric(modifier: ImageSpec, horizontal: Float, vertical: Float): UiModifier = paddingSymmetric(modifier, horizontal, vertical)
    @JvmStatic fun withPadding(modifier: ImageSpec, padding: InsetPadding?): UiModifier = BoxScopeImpl.matchParentSize(modifier)
}

/** Modifier.border (inert) and SolidColor under another name. */
class BorderModifier(val width: Float, val brush: Any?, val shape: Any?) : Modifier
class SolidBrush(val color: Long)

object RoundedShapes {
    @JvmStatic fun of(radius: Float) = RoundedShape(radius)
}

/** Modifier.clip (inert) and HorizontalDivider (a Divider node). */
object Drawing {
    @JvmStatic fun clip(modifier: ImageSpec, shape: Any?): UiModifier = BoxScopeImpl.matchParentSize(modifier)
    @JvmStatic fun divider(modifier: ImageSpec?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        // Modifier, thickness and color are dropped, so the node records none of them, unlike
        // Material3's divider.
        composer.startLeafNode("Divider")
        composer.end(true)
    }
}

/** Material3 Text under another name. */
object Texts {
    @JvmStatic fun text(text: String, modifier: ImageSpec?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        Text.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
    @JvmStatic fun isBlank(text: String): Boolean = text.isBlank()
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
}

/** IconButton: an IconButton node, clickable when enabled (enabled defaults to true), holding its icon. */
object IconButtons {
    @JvmStatic fun iconButton(onClick: Function1<Any?, *>, modifier: ImageSpec?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val on = enabled || defaults and 4 != 0
        val node = composer.startLeafNode("IconButton")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.enabled = on
        node.onClick = if (on) ({ onClick.invoke(null) }) else null
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        composer.end(true)
    }
    @JvmStatic fun button(onClick: Function0<*>, modifier: ImageSpec?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        iconButton({ onClick.invoke() }, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}

/** Icons (Material icons by name) and an Icon node labelled with its description. */
class VectorIcon(val name: String)

object EditIcons {
    @JvmStatic fun edit() = VectorIcon("Edit")
}

object DeleteIcons {
    @JvmStatic fun delete() = VectorIcon("Delete")
}

object IconContents {
    /** The overflow (more) icon as an IconButton's content. */
    @JvmField val menuIcon: Function2<Any?, Any?, Any?> = { c, _ -> icon("More", c as Composer) }

    @JvmStatic fun icon(description: String?, composer: Composer) {
        composer.startLeafNode("Icon").label = description
        composer.end(true)
    }
}

/** Coil's AsyncImage: an AsyncImage node. */
object Images {
    @JvmStatic fun async(model: Any?, contentDescription: String?, modifier: ImageSpec?, contentScale: Any?, placeholder: Any?, error: Any?, composer: Composer, changed: Int, defaults: Int) {
        // Model, description, scale, placeholder and error are dropped and nothing is loaded,
        // unlike Coil's AsyncImage, which fetches and draws the model.
        composer.startLeafNode("AsyncImage")
        composer.end(true)
    }
}

object ContentScales {
    @JvmField val CROP = "Crop"
    @JvmField val crop = CROP
}

/** LocalColorScheme under another name. */
object ColorLocals {
    @JvmField val localColors: CompositionLocalKey = PaletteLocal.current
    @JvmField val LOCAL: CompositionLocalKey = PaletteLocal.current
}

/** kotlin.text helpers under renamed names. */
object StringUtil {
    @JvmStatic fun isBlank(text: String?): Boolean = text.isNullOrBlank()
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
    @JvmStatic fun requireNonNegativeLimit(limit: Int) = require(limit >= 0) { "Limit must be non-negative, but was $limit" }
}

/** kotlin.collections helpers under renamed names. */
object ListUtil {
    @JvmStatic fun first(items: List<*>): Any? = items.first()
    @JvmStatic fun last(items: List<*>): Any? = items.last()
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, defaults: Int): String =
        ListUtils.joinToString(items, separator, prefix, postfix, transform, defaults)
}

/** The compound-key-hash update the compiler writes out. */
object KeyHashes {
    @JvmStatic fun apply(hash: Int, composer: Composer, setter: NodeSetter, composer2: Composer, onAttach: NodeUpdater) =
        ComposeOutlines.updateCompositeKeyHash(hash, composer, setter, composer2, onAttach)
}

/** PaddingValues (InsetPadding) and its fixed form. */
open class InsetPadding(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)
class FixedPadding(start: Float, top: Float, end: Float, bottom: Float) : InsetPadding(start, top, end, bottom)

/** Padding modifiers (inert) under another name. */
object ModifierPadding {
    @JvmStatic fun padding(modifier: ImageSpec, padding: InsetPadding): ImageSpec = modifier
    @JvmStatic fun paddingPair(modifier: ImageSpec, horizontal: Float, vertical: Float): ImageSpec = modifier
    @JvmStatic fun paddingPairDefaults(modifier: ImageSpec, horizontal: Float, vertical: Float, defaults: Int): ImageSpec = modifier
}


/** ComposeUiNode.Companion. */
object UiNodeCompanion

/** Composer code the compiler writes out, under another name. */
object ComposeShortcuts {
    @JvmStatic fun stringInGroup(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean) =
        ComposeOutlines.stringResourceInGroup(composer, key, id, composer2, unused)
    @JvmStatic fun setCompoundKey(hash: Int, composer: Composer, setter: NodeSetter, composer2: Composer, onAttach: NodeUpdater) =
        ComposeOutlines.updateCompositeKeyHash(hash, composer, setter, composer2, onAttach)
    @JvmStatic fun getString(args: Array<Any?>, unused: Int, context: android.content.Context, id: Int): String = context.getString(id, *args)
}

/** A running LaunchedEffect: started when remembered, cancelled when forgotten. */
class LaunchedJob(private val effect: (Any?, Any?) -> Any?) : RememberObserver {
    private var job: kotlinx.coroutines.Job? = null
    override fun onRemembered() {
        job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { effect.invoke(this, it) }
        }
    }
    override fun onForgotten() { job?.cancel() }
    override fun onAbandoned() { job?.cancel() }
}


/** Material3 Button under another name (enabled defaults to true). */
object Buttons {
    @JvmStatic fun button(onClick: Function0<*>, modifier: ImageSpec?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        UiWidgets.button(onClick, modifier, enabled || defaults and 4 != 0, shape, colors, elevation, border, padding, content, composer, changed, defaults)

    /** IconButton with a Function0 or Function1 click. */
    @JvmStatic fun iconButton(onClick: Any, modifier: ImageSpec?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        IconButtons.iconButton({ _: Any? -> if (onClick is Function0<*>) onClick.invoke() else (onClick as Function1<Any?, *>).invoke(null) }, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}

/** LazyListScope: what a lazy list's content adds (single composable items, or count items). */
class LazyItems {
    @JvmField val items = ArrayList<(Any?, Any?) -> Any?>()
    fun item(content: (Any?, Any?) -> Any?) { items.add(content) }
    fun items(count: Int, itemContent: Function4<Any?, Any?, Any?, Any?, Any?>) {
        for (index in 0 until count) items.add { c, _ -> itemContent.invoke(LazyItemScope, index, c, 0) }
    }
}

/** LazyItemScope (ItemScope the tree's name of it). */
interface ItemScope
object LazyItemScope : ItemScope

/** LazyColumn: a LazyColumn node composing every item in order (nothing scrolls; all are shown). */
object LazyLists {
    @JvmStatic fun column(modifier: ImageSpec?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, arrangement: Any?, alignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: Function1<Any?, *>, composer: Composer, changed: Int, defaults: Int) {
        composer.startLeafNode("LazyColumn")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        val scope = LazyItems()
        content.invoke(scope)
        // Items always compose in index order, even with reverseLayout set, and content padding,
        // arrangement and alignment are ignored, where Compose's LazyColumn honours them.
        scope.items.forEachIndexed { index, item ->
            composer.startGroup(index)
            item.invoke(composer, 0)
            composer.endGroup()
        }
        composer.end(true)
    }
}

/** rememberLazyListState. */
object ListStates {
    @JvmStatic fun remember(initialIndex: Int, composer: Composer, defaults: Int): ListRetainer = composer.remember { ListRetainer(initialIndex) } as ListRetainer
}

object ListHelpers {
    @JvmStatic fun lastOrNull(items: List<*>): Any? = items.lastOrNull()
}
