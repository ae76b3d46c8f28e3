// Library pieces that the merged UI-core classes (ShareIntentLambda, UiActionHandler, StateValueProvider,
// UiUtils, ContentLambda, AttachmentSuspendLambda, SelectionPopupLambda) reach in their library kinds,
// under the tree's names: Compose node and popup internals, foundation's text key input, ktor's OkHttp
// engine config, Material3 theme pieces, kotlinx.coroutines' launch. They carry what the kinds read.
@file:Suppress("unused", "UNUSED_PARAMETER")
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.view.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' launch with its default mask. */
object Launchers {
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

/** lifecycle's viewModelScope and Material3's OutlinedButton. */
object ColorTools {
    @JvmStatic fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    /** A tooltip's remembered state, and the modifier that anchors the tooltip to it (inert here). */
    @JvmStatic fun rememberState(composer: Composer): Any = composer.remember { Any() }
    @JvmStatic fun withState(modifier: ImageSpec, state: Any): ImageSpec = modifier
    /** OutlinedButton; its third argument is not an enabled flag (the button stays clickable). */
    @JvmStatic fun outlinedButton(onClick: NoArgAction, modifier: ImageSpec?, flag: Boolean, shape: Any?, colors: Any?, border: Any?, padding: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ScrollAndButtons.Button({ onClick.invoke() }, modifier, true, shape, colors, null, border, padding, content, composer, changed, defaults)
    /** TextButton (its content in a RowScope); enabled defaults to true (defaults bit 4). */
    @JvmStatic fun textButton(onClick: Function0<*>, modifier: ImageSpec?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ToggleControls.toggle(onClick, modifier, enabled || defaults and 4 != 0, shape, colors, null, content, composer, changed, 0)
}

object Checks {
    @JvmStatic fun throwUninitializedProperty(name: String): Nothing = throw kotlin.UninitializedPropertyAccessException("lateinit property $name has not been initialized")
    @JvmStatic fun notNull(value: Any?): Any = value ?: throw NullPointerException("null reference")
}

// ShareIntentLambda's library kinds
open class ShareTarget { companion object { @JvmField val DEFAULT_FLAGS = 0 } }
class ShareTargetResolver(@JvmField val input: Any?) { fun resolve(input: Any?): Any? = input }
class ShareTargetItem(@JvmField val resolver: ShareTargetResolver) : ShareTarget()
class QueryTarget : ShareTarget()
class ShareState(@JvmField val target: ShareTarget?, @JvmField val items: Any?)
class DisposeHolder(@JvmField val callback: Action?)
open class OwnerRef
interface Disposable { fun dispose() }
class NodeHolder(@JvmField val layoutNode: androidx.compose.ui.node.LayoutNode, @JvmField val ref: OwnerRef?) {
    fun needsLayout() = false
    fun forceMeasure(force: Boolean) = Unit
}
class PendingOwner { fun update() = Unit }
class PendingWork(@JvmField val owner: PendingOwner) { fun hasPending() = false }
class StateFlags { @JvmField var measurePending = false; @JvmField var layoutPending = false; @JvmField var invalidated = false }
class LocalScope
object PlatformFlags { @JvmField var flags = 0 }
object ResultUtilsKt {
    @JvmStatic fun consume(scope: Any?, key: LocalKey?): Any? = null
    /** A remembered animation spec (the DatePicker's snap fling). */
    @JvmStatic fun rememberScope(effects: Any?, composer: Composer): AnimationScope2? = null
}
object UiLocals { @JvmField val density = CompositionLocalKey({ null }); @JvmField val LOCAL_DENSITY = density }
object ConfigLocals { @JvmField val config = CompositionLocalKey({ null }) }
class ContextConfig(@JvmField val value: Any?, @JvmField val options: Any?)
class PlatformEnvironment(val context: Context?, val density: ScreenDensity?, val value: Any?, val options: Any?)
class ShareInfo { fun isEmpty() = true }
abstract class PopupView(context: Context) : android.view.View(context) { fun invalidateView() = invalidate() }
class Keyframe { @JvmField var easing: Easings? = null }
/**
 * at records nothing and returns a fresh Keyframe, unlike Compose's keyframes builder, which adds
 * the value at that time to the spec.
 */
class KeyframesBuilder { @JvmField var durationMillis = 300; fun at(value: Any?, timeMillis: Int) = Keyframe() }

class PropertyRef
object Palettes { @JvmField val colors = arrayOf(PropertyRef(), PropertyRef()) }
class Scheme
object ColorSchemes { @JvmField val DARK = Scheme(); @JvmField val localKey: CompositionLocalKey = ColorLocals.localColors }
interface Observer { fun observe(scheme: Scheme, config: Config) }

// UiActionHandler's library labels
class PackedHashMap { @JvmField val values = arrayOfNulls<Any>(8); @JvmField val metadata = LongArray(2) { -0x7f7f7f7f7f7f7f80L }; fun clear() = Unit }
class InteractionRecord
abstract class InteractionNode {
    @JvmField val activeInteractions = PackedHashMap()
    @JvmField var interactionSource: Any? = null
    @JvmField var pendingInteraction: InteractionRecord? = null
    abstract fun getCoroutineScope(): CoroutineScope
    fun onActivated() = Unit
}
class InteractionTask(node: InteractionNode, record: InteractionRecord, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
interface SuspendAction { fun execute(continuation: Any?): Any? }
interface ErrorReporter { fun report(error: Throwable?) }
class TimeoutConfig(@JvmField val connectTimeoutMillis: Number?, @JvmField val socketTimeoutMillis: Number?)
class HttpEngineConfig(@JvmField val configure: Action)
class HttpEngine(@JvmField val config: HttpEngineConfig) { companion object { @JvmField val sharedClient: Lazy<HttpClientSettings> = lazy { HttpClientSettings(HttpClientSettingsBuilder()) } } }
open class HttpClientSettingsBuilder {
    @JvmField var dispatcher: Any? = null; @JvmField var connectionPool: Any? = null
    @JvmField val interceptors = ArrayList<Any?>(); @JvmField val networkInterceptors = ArrayList<Any?>()
    @JvmField var eventListenerFactory: Any? = null; @JvmField var retryOnConnectionFailure = true; @JvmField var authenticator: Any? = null
    @JvmField var followRedirects = true; @JvmField var followSslRedirects = true; @JvmField var cookieJar: Any? = null
    @JvmField var dns: Any? = null; @JvmField var proxy: Any? = null; @JvmField var proxySelector: Any? = null
    @JvmField var proxyAuthenticator: Any? = null; @JvmField var socketFactory: Any? = null; @JvmField var sslSocketFactory: Any? = null
    @JvmField var trustManager: Any? = null; @JvmField var connectionSpecs: Any? = null; @JvmField var protocols: Any? = null
    @JvmField var hostnameVerifier: Any? = null; @JvmField var certificatePinner: Any? = null; @JvmField var callTimeout = 0
    @JvmField var connectTimeout = 10000; @JvmField var readTimeout = 10000; @JvmField var writeTimeout = 10000; @JvmField var pingInterval = 0
    @JvmField var compressionThreshold: Short = 0; @JvmField var routeDatabase: Any? = null; @JvmField var taskRunner: Any? = null
}
/**
 * The builder passed in is ignored, so every setting is the default; OkHttpClient's constructor
 * takes all its settings from the builder.
 */
class HttpClientSettings(builder: HttpClientSettingsBuilder) : HttpClientSettingsBuilder()
class DispatchVariant(kind: Byte)
class PluginKey
object TimeoutPlugin { @JvmField val key = PluginKey() }
object Durations { @JvmStatic fun checkDuration(millis: Long): Int = millis.toInt() }
object CollectionUtils {
    /**
     * prefix, postfix and transform are dropped, unlike kotlin's joinToString, which wraps the
     * result in the prefix and postfix and maps each item through transform.
     */
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, defaults: Int) = items.joinToString(separator)
    @JvmStatic fun addAll(target: MutableCollection<Any?>, items: Iterable<Any?>) = target.addAll(items)
}
abstract class TapGestureNode { abstract fun getCoroutineScope(): CoroutineScope }
interface GestureHandler
object LocalGestureHandler { @JvmField val key = CompositionLocalKey({ null }) }
/**
 * Always null, where Compose's currentValueOf gives the local's current value, or its default when
 * nothing provides it.
 */
object SharedFunctions { @JvmStatic fun currentValueOf(node: Any?, key: LocalKey?): Any? = null }
class OffsetCallback(node: TapGestureNode, offset: Long)
class OffsetLaunchTask(node: TapGestureNode, offset: Long, handler: GestureHandler, callback: OffsetCallback, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
class ListenerHost { @JvmField val listeners = ArrayList<Any?>() }
class KeyEventWrapper(@JvmField val nativeEvent: KeyEvent)
class PreparedSelectionState { @JvmField var cachedX: Float? = null }
class DeadKeyCombiner { @JvmField var lastDeadKey: Int? = null }
class CommitTextCommand(val text: String, val newCursorPosition: Int)
class SessionTracker { @JvmField var forceNewSession = false }
class LayoutStateHolder { fun getLayoutResult(): Any? = null }
class TextFieldState(@JvmField val text: AnnotatedText?, @JvmField val selection: Long) {
    /**
     * mask is ignored and text and selection are used as given; in Kotlin's copy$default a set
     * mask bit means that argument takes s's own value instead.
     */
    companion object { @JvmStatic fun copy(s: TextFieldState, text: AnnotatedText?, selection: Long, mask: Int) = TextFieldState(text, selection) }
}
class TextFieldKeyInput(@JvmField val state: TextFieldState, @JvmField val onValueChange: Action) {
    @JvmField val preparedSelectionState = PreparedSelectionState()
    @JvmField var editable = true
    @JvmField val deadKeyCombiner = DeadKeyCombiner()
    @JvmField val offsetMapping: Any? = null
    @JvmField val layoutState = LayoutStateHolder()
    @JvmField val sessionTracker = SessionTracker()
    /**
     * Applies nothing and never calls onValueChange, where foundation's key input applies the edit
     * commands to the value and reports the result.
     */
    fun apply(commands: List<*>) = Unit
}
class BooleanHolder { @JvmField var value = false }
class PreparedSelection(state: TextFieldState, offsetMapping: Any?, layoutResult: Any?, selectionState: PreparedSelectionState) {
    @JvmField var selection: Long = state.selection
    @JvmField var annotatedText: AnnotatedText? = state.text
}
class KeyCommandAction(command: KeyCommand, input: TextFieldKeyInput, consumed: BooleanHolder, kind: Byte) {
    fun invoke(selection: PreparedSelection): Any? = Unit
}
object TextRanges { @JvmStatic fun areEqual(a: Long, b: Long) = a == b }
object Equality { @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b }

// StateValueProvider's library kinds
class ClickHandler(@JvmField val action: Action?)
class ActionHolder(@JvmField val action: Action?)
interface Content
class NavigatorDescriptor(@JvmField val name: String)
class ComposableInfo(@JvmField val descriptor: NavigatorDescriptor)

// UiUtils' library helpers
/** An index iterator's navigation (text segment finders). */
interface IndexNavigator {
    fun following(index: Int): Int
    fun preceding(index: Int): Int
    fun precedingWithPrevious(index: Int): Int
    fun followingWithNext(index: Int): Int
}
/** kotlin's MatcherMatchResult. */
class MatcherResult(val matcher: java.util.regex.Matcher, val input: CharSequence)
interface SavedKey
class GroupKey
class SlotWrapper(@JvmField val wrapped: RememberObserver?)
object Markers { @JvmField val contextKey = Any() }
class GroupSource { fun groupData(group: Int): Any? = null }
/** The slot table's group records (5 ints a group). */
open class SlotTable {
    @JvmField var groups = IntArray(0)
    @JvmField val source = GroupSource()
    /**
     * These give false, -1 or null whatever groups holds; Compose's slot table reads keys, flags
     * and parents from each group's fields.
     */
    fun hasObjectKey(group: Int) = false
    fun isKeyed(group: Int) = false
    fun groupKey(group: Int) = groups[group * 5]
    fun objectKeyAt(groups: IntArray, group: Int): Any? = null
    fun groupSlot(group: Int, index: Int): Any? = null
    fun containsMark(group: Int) = false
    fun parentOf(group: Int) = -1
    fun anchorAt(group: Int) = GroupKey()
}
open class SlotCollector {
    @JvmField val items = ArrayList<Any?>()
    fun add(key: Int, objectKey: Any?, data: Any?, location: Any?) { items.add(listOf(key, objectKey, data, location)) }
}
class ListBuilder(owner: Any?) : SlotCollector()
class SparseStore { fun get(key: Int): Any? = null }
enum class LayoutDirection { Ltr, Rtl }
class TextStyle {
    companion object {
        @JvmStatic fun composableLambda(key: Int, lambda: Any, composer: Composer) = ComposableContent(key, lambda)
    }
}
interface Density { fun getDensity(): Float; fun getFontScale(): Float }
interface FontFamilyResolver
class FontScale(@JvmField val density: Float, @JvmField val fontScale: Float)
class CachedLayout(@JvmField val direction: LayoutDirection, @JvmField val style: TextStyle, @JvmField val scale: FontScale, @JvmField val resolver: FontFamilyResolver) {
    companion object { @JvmField var last: CachedLayout? = null }
}
interface StringList
class StringSet(@JvmField val elements: Set<String>) : StringList
/** kotlinx.coroutines' context keys (Job, CoroutineExceptionHandler) and Compose's structural equality policy. */
class CoroutineKeys : EqualityPolicy() {
    override fun equivalent(a: Any?, b: Any?) = a == b
    companion object {
        @JvmField val jobKey: CoroutineContext.Key<*> = Job
        @JvmField val exceptionHandlerKey: CoroutineContext.Key<*> = kotlinx.coroutines.CoroutineExceptionHandler
        @JvmField val equalityPolicy = CoroutineKeys()
    }
}
class ParagraphSet(@JvmField val height: Float) { fun offsetForPosition(position: Long) = 0 }
class TextValue(@JvmField val value: String)
class TextLayoutInput(@JvmField val text: TextValue)
class TextLayout(@JvmField val paragraphs: ParagraphSet, @JvmField val input: TextLayoutInput)
abstract class ParentActivity : android.app.Activity()
class ContextState
class WrappedException(@JvmField val wrapped: Throwable) : RuntimeException(wrapped)
object FallbackHandler {
    @JvmStatic fun handleUncaught(context: CoroutineContext, error: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }
}
abstract class JobSupport { abstract fun attachHandler(invokeImmediately: Boolean, handler: ErrorHandler): kotlinx.coroutines.DisposableHandle }
object IoFailures { @JvmStatic fun fail(message: String): Nothing = throw java.io.IOException(message) }
object MessageFormats { @JvmStatic fun concat(a: Int, b: Int, first: String, second: String) = first + a + second + b }
open class BaseCollection
object Insets { @JvmStatic fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = PackedIntPair.pack(minWidth, maxWidth, minHeight, maxHeight) }
object Empties { @JvmField val empty: EmptyMarker = Composer.Empty }
enum class RelativePosition { BEFORE, AFTER, ON }
class TimeRange(@JvmField val comparator: Comparator<Long>)
class TimedEntry(@JvmField val time: Long)
object MathUtils {
    @JvmStatic fun combinePositions(first: RelativePosition, second: RelativePosition) = if (first == second) first else RelativePosition.ON
    @JvmStatic fun ceilToInt(value: Float) = kotlin.math.ceil(value).toInt()
}
/** okio's ByteString as the public-suffix table reads it. */
class ByteSeq(private val bytes: ByteArray) {
    fun size() = bytes.size
    fun byteAt(index: Int) = bytes[index]
    fun substring(start: Int, end: Int) = ByteSeq(bytes.copyOfRange(start, end))
    fun string(charset: java.nio.charset.Charset) = String(bytes, charset)
}
object ByteUtils { @JvmField val emptyBytes = ByteArray(0) }
object TextCharsets { @JvmField val utf8: java.nio.charset.Charset = Charsets.UTF_8 }
object Messages { @JvmStatic fun withNumber(value: Int, message: String) = message + value }
interface DataFlow
class ContextCoroutine { companion object { @JvmField val empty = ContextCoroutine() } }
interface FusibleFlow : DataFlow { fun fuse(context: ContextCoroutine, capacity: Int, overflow: kotlinx.coroutines.channels.BufferOverflow): DataFlow }
class ChannelFlowOperator(val flow: DataFlow, val context: ContextCoroutine, val capacity: Int, val overflow: kotlinx.coroutines.channels.BufferOverflow) : DataFlow
object EmptyList { @JvmField val instance: List<Any?> = emptyList() }
enum class Axis { Horizontal, Vertical }
class AttachState { @JvmField var attached = false }
/**
 * localToRoot gives offset back unchanged, as if the node sat at the root's origin; Compose's
 * coordinator adds each position on the way up.
 */
class Coordinator { @JvmField val tail = AttachState(); fun localToRoot(offset: Long) = offset }
/** LayoutNode's NodeChain: its outer coordinator and head node. */
class NodeChain { @JvmField val outer = Coordinator(); @JvmField var head: ModifierNode? = null }
class LookedUpNode { @JvmField val nodes = NodeChain() }
class LayoutElement { @JvmField val node = AttachState(); @JvmField var size = 0L }
/**
 * Each call makes a new node, so two lookups for one element never give the same object; Compose
 * returns the LayoutNode the element is attached to.
 */
object NodeLookup { @JvmStatic fun layoutNodeOf(element: LayoutElement) = LookedUpNode() }
interface EventSink
class FlowCollectBlock(converter: Any?, sink: EventSink?, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
class MutableStateImpl(value: Any?, policy: EqualityPolicy?) : StateCell(value, policy)
class WeightSpec(@JvmField val weight: Float, @JvmField val fill: Boolean) : Modifier
class KeyboardSpec(@JvmField val keyboardType: Int)
interface LocalValue
object ModifierHelpers {
    /**
     * Returns modifier unchanged; Compose's materializeModifier replaces composed elements with
     * the modifiers they produce.
     */
    @JvmStatic fun materializeModifier(composer: Composer, modifier: ImageSpec): ImageSpec = modifier
    @JvmStatic fun coerceIn(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}
/** Updater.set/update and the node-update block, under the name Updaters. */
object Updaters {
    /**
     * update routes exactly like set; Compose's Updater.update, unlike set, leaves a value
     * unapplied while the node is first inserted.
     */
    @JvmStatic fun update(composer: Composer, setter: NodeSetter, value: Any?) = NodeUpdater.set(composer, setter, value)
    @JvmStatic fun set(composer: Composer, setter: NodeSetter, value: Any?) = NodeUpdater.set(composer, setter, value)
    /**
     * block is dropped without being called, so nothing it would set on the node is set; Compose
     * runs the update block against the node.
     */
    @JvmStatic fun apply(composer: Composer, block: Any?) = Unit
    @JvmStatic fun run(composer: Composer, block: Any?) = Unit
}
/** Box's measure policy under the name BoxLayout. */
class MeasureSpec(val alignment: Any?) : InertPolicy()
/**
 * propagate is dropped; Box's policy passes the incoming minimum constraints on to its children
 * when it is true.
 */
object BoxLayout { @JvmStatic fun measurePolicy(alignment: Any?, propagate: Boolean) = MeasureSpec(alignment) }
/** CompositionLocalProvider. */
object Providers {
    @JvmStatic fun withContent(content: Any, composer: Composer, changed: Int) = composeSlot(content, composer)
    @JvmStatic fun provide(values: Array<LocalValue?>, content: Any, composer: Composer, changed: Int) {
        composer.startProviders(values.map { it as ProvidedValue }.toTypedArray())
        composeSlot(content, composer)
        composer.endProviders()
    }
}
/** Material3 AlertDialog (FormRenderer.render) and Modifier.background, under the name DialogParts. */
object DialogParts {
    @JvmStatic fun alertDialog(onDismissRequest: Supplier<*>, confirmButton: ((Any?, Any?) -> Any?)?, modifier: ImageSpec?, dismissButton: ((Any?, Any?) -> Any?)?, icon: ((Any?, Any?) -> Any?)?, title: ((Any?, Any?) -> Any?)?, text: ((Any?, Any?) -> Any?)?, shape: LayoutSpec?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Alignment?, scope: ComposeScope, changed: Int, defaults: Int) =
        FormRenderer.render(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconColor, titleColor, textColor, properties, scope, changed, defaults)
    /**
     * Returns modifier as it is, so no color is drawn; Compose's background adds an element that
     * paints color behind the content.
     */
    @JvmStatic fun background(modifier: ImageSpec, color: Long): ImageSpec = modifier
}
/** Material3's Scaffold and mutableStateOf/rememberUpdatedState, under the name ComposeHelpers. */
object ComposeHelpers {
    /**
     * fabPosition, containerColor, contentColor and insets are dropped; Material3's Scaffold uses
     * them to place the button, color the content and pad it.
     */
    @JvmStatic fun scaffold(modifier: ImageSpec?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int, containerColor: Long, contentColor: Long, insets: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        Material3.Scaffold(modifier, topBar, bottomBar, snackbarHost, fab, content, composer)
    @JvmStatic fun mutableState(value: Any?): StateCell = StateHolder2.stateOf(value)
    @JvmStatic fun mutableStateOf(value: Any?): StateCell = StateHolder2.stateOf(value)
    @JvmStatic fun asyncImage(model: Any?, description: String?, modifier: ImageSpec?, contentScale: Any?, placeholder: Any?, error: Any?, composer: Composer, changed: Int, defaults: Int) {
        // contentScale, placeholder and error are dropped and model is only stored; Coil's
        // AsyncImage loads model, showing placeholder meanwhile and error on failure.
        val node = Material3.leaf(composer, "Image", modifier)
        node.label = description
        node.value = model
        composer.end(true)
    }
    @JvmStatic fun rememberUpdated(value: Any?, composer: Composer): StateCell {
        val cell = composer.remember { StateHolder2.stateOf(value) } as StateCell
        cell.setValue(value)
        return cell
    }
    // The compiler's written-out helpers: key hash update, a string read in its own group, Context.getString.
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, setter: NodeSetter, composer2: Composer, onAttach: NodeUpdater) =
        ComposeOutlines.updateCompositeKeyHash(hash, composer, setter, composer2, onAttach)
    @JvmStatic fun stringResourceInGroup(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean) =
        ComposeOutlines.stringResourceInGroup(composer, key, id, composer2, unused)
    @JvmStatic fun groupString(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean) = stringResourceInGroup(composer, key, id, composer2, unused)
    @JvmStatic fun formatString(args: Array<Any?>, unused: Int, context: android.content.Context, id: Int): String = context.getString(id, *args)
    // Modifier decorations (inert), the Retry button's label and LaunchedEffect(key).
    @JvmField val DEFAULT_DECORATION: Any? = null
    @JvmStatic fun decorate(modifier: ImageSpec, decoration: Any?): ImageSpec = modifier
    @JvmField val BUTTON_CONTENT = ComposableContent(0, { _: Any?, c: Any?, _: Any? -> Text.text(StringRes.stringResource(c as Composer, R.string.action_retry), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0) })
    @JvmStatic fun launchEffect(composer: Composer, effect: (Any?, Any?) -> Any?, key: Any?) {
        val changed = composer.changed(key)
        if (changed || composer.rememberedValue() === Composer.Empty) composer.updateRememberedValue(LaunchedJob(effect))
    }
}
/** Modifier's companion (the empty modifier) under the name BaseImageSpec. */
class BaseImageSpec private constructor() : Modifier {
    override fun toString() = "Modifier"
    companion object { @JvmField val instance = BaseImageSpec() }
}

// AttachmentSuspendLambda's library kinds
/** Material3's SnackbarHostState: whether a message is showing. */
class SnackbarHost { @JvmField var current: String? = null; fun hasMessage() = current != null }
class JobHolder { @JvmField val jobRef = java.util.concurrent.atomic.AtomicReference<Any?>() }
/** Cancels the previous job, then runs the holder's work (nothing here). */
class ActionRunner(private val previous: Job?, holder: JobHolder, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { previous?.cancel() }
}
object Utils {
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        Launchers.launch(scope, context, start, block, mask)
    @JvmStatic fun readAllBytes(input: java.io.InputStream): ByteArray = input.readBytes()
}
/** kotlin's emptySet() instance. */
object Sets { @JvmField val EMPTY: Set<Any?> = emptySet() }
object CollectionUtilsKt { @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default }
/** kotlin's string helpers. */
object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence) = text.isBlank()
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
    @JvmStatic fun substringAfterLast(delimiter: Char, text: String, missing: String) = text.substringAfterLast(delimiter, missing)
}

// Coil's BitmapFactoryDecoder pieces under CachedLoader's names: the image source, its options and the result.
class RemoteSource
class LocalStore
class LoadedData(@JvmField val image: Any?, @JvmField val isSampled: Boolean)
/** The decode step CachedLoader runs interruptibly (kind 8): nothing to decode here. */
class InitialStateAction(private val loader: Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = LoadedData(null, false)
}

// ContentLambda's library kinds and the Compose names its composables call
interface ElementHandler
interface LockWaiter
/** kotlinx's MutexImpl: its owner field updater and unlock. */
class LockState {
    @Volatile @JvmField var owner: Any? = null
    /**
     * Does nothing; kotlinx's MutexImpl.unlock clears the owner and resumes a waiter, and throws
     * IllegalStateException when that owner does not hold the lock.
     */
    fun release(owner: Any?) = Unit
    class OwnerField { fun set(state: LockState, value: Any?) { state.owner = value } }
    companion object { @JvmField val OWNER = OwnerField() }
}
class SemaphoreCore { fun release() = Unit }
object ComposerDefaults { @JvmField val EMPTY: EmptySlot = Composer.Empty }
object ModifierCompanion : Modifier { override fun toString() = "Modifier" }
class AlignmentSelector(val kind: Byte) : SizingStrategy { override fun offset(remaining: Int, layoutDirection: Direction?) = 0 }
class VerticalArrangementSpec : SimpleArrangement(0f)
object ArrangementDefaults { @JvmField val TOP = VerticalArrangementSpec() }
object AlignmentDefaults {
    @JvmField val START = HorizontalAlignment(-1f)
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlignment(0f)
    @JvmField val CENTER_VERTICALLY = VerticalBias(0f)
}
object ColumnLayouts {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: HorizontalAlignment, composer: Composer, changed: Int) =
        ColumnMeasurePolicy(arrangement as? VerticalArrangement ?: Arrangements.top, alignment)
}
object RowLayouts { @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowMeasurePolicy(arrangement, alignment) }
object NodeDefaults
object TextLabels {
    @JvmStatic fun label(text: String, modifier: ImageSpec?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        Text.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}
class TextAlignValue(val value: Int)
/** Material3 Icon: an Icon node with its description. */
object IconViews {
    @JvmStatic fun icon(image: Any?, description: String?, modifier: ImageSpec?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        // image and tint are dropped; Material3's Icon paints image tinted with tint, and here
        // only description reaches the node.
        val node = Material3.leaf(composer, "Icon", modifier)
        node.label = description
        composer.end(true)
    }
}
object ProgressIndicators { @JvmStatic fun circular(modifier: ImageSpec?, size: Float, flag: Boolean, composer: Composer, changed: Int, defaults: Int) = Icon.progressIndicator(modifier, size, flag, composer, changed, defaults) }
class PackedSize(val packed: Long)
interface DensityInfo
interface NoArgAction : () -> Any?
class CapturingLambda(val owner: Any?, val size: MutableStateHolder, val kind: Byte) : NoArgAction { override fun invoke(): Any? = size.value }
class DensityLambda(val density: DensityInfo?, val size: MutableStateHolder, val kind: Byte) : Action { override fun invoke(value: Any?): Any? { size.setValue(value); return Unit } }
class ModifierLambda(val kind: Byte, val onSized: Action, val position: NoArgAction)
interface TextSelectionManager { fun setInSelectionMode(on: Boolean); fun setShowToolbar(show: Boolean); fun setHandleState(state: HandleState) }
interface SelectionController
enum class HandleState { None, Selection, Cursor }
object TextRangeOps { @JvmField val EMPTY_PACKED = 0 }
/**
 * No range check; Compose's TextRange requires start and end to be non-negative. pack(3, 5) gives
 * 3 shl 32 or 5, which is 12884901893.
 */
object TextRangeFactory { @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL) }
class AnnotatedValue(@JvmField val text: String)
class TextFieldValueData(@JvmField val annotatedString: AnnotatedValue, @JvmField val selection: Long, val composition: Any?)
interface OffsetMapping { fun transformedToOriginal(offset: Int): Int }
class TextFieldStateHolder(@JvmField val onValueChange: java.util.function.Consumer<TextFieldValueData>)
class EditableTextNode(@JvmField val offsetMapping: OffsetMapping, @JvmField val enabled: Boolean, @JvmField val value: TextFieldValueData,
                       @JvmField val selectionManager: TextSelectionManager, @JvmField val state: TextFieldStateHolder)
enum class PointerSource { CHANGE }
class PointerChange(@JvmField val position: Long)
class PositionOffset
class VelocityTrackerStub { fun addPosition(position: Long, source: PointerSource) = Unit }
class GestureNode { @JvmField val tracker = VelocityTrackerStub() }
interface CardScope
interface ShapeSpec
class ButtonColorsSpec(val container: Long, val content: Long, val disabledContainer: Long, val disabledContent: Long) {
    fun copyColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) = ButtonColorsSpec(container, content, disabledContainer, disabledContent)
}
object ColorValues { @JvmField val UNSPECIFIED = 0x10L }
class BorderStroke(val width: Float, val color: Long)
object Borders { @JvmStatic fun stroke(width: Float, color: Long) = BorderStroke(width, color) }
/** Coil's AsyncImage: an Image node with its model and description. */
object ContentScaleDefaults { @JvmField val IMAGE_SCALE = "Crop" }
/** kotlin's Array.filterNotNull. */
object ArrayUtils { @JvmStatic fun filterNotNull(items: Array<Any?>): List<Any> = items.filterNotNull() }

// SelectionPopupLambda: Material3 DatePicker's month list (LazyRow with a snap fling) under the tree's names.
interface SelectionStore
interface SelectionCallbacks
interface SelectionTheme
object SlotDefaults { @JvmField val EMPTY: SlotMarker = Composer.Empty }
/** The month list's semantics properties. */
class DismissLambda(val kind: Byte) : UnaryCallback { override fun invoke(p1: Any?): Any? = Unit }
object Modifiers { @JvmField val EMPTY: Modifier = Modifier.INSTANCE }
/**
 * Returns modifier with nothing added; Compose's semantics appends an element carrying properties
 * and mergeDescendants.
 */
object ModifierFactory { @JvmStatic fun create(modifier: Modifier, mergeDescendants: Boolean, properties: UnaryCallback?): UiModifier = modifier }
object PopupDefaults
class SelectionClipboard
class ClipboardHolder(val clipboard: SelectionClipboard)
object SelectionEffects { @JvmField val DefaultEffects = Any() }
class RepositoryFetcher(val state: DateHolder, val kind: Byte)
class RepositoryFlow(val fetcher: RepositoryFetcher, val kind: Byte)
class FlowCollectorHolder(val flow: RepositoryFlow, val holder: ClipboardHolder, val scope: AnimationScope2?)
/** The months list's items (nothing is laid out here). */
class SelectionPopupContent(val months: IntRange, val store: SelectionStore, val model: ItemRepository, val onChange: UnaryCallback, val callbacks: SelectionCallbacks,
                            val selected: Long?, val actions: ReminderActions, val theme: SelectionTheme, val reminderTheme: ReminderTheme, val kind: Byte) : UnaryCallback {
    override fun invoke(p1: Any?): Any? = Unit
}
object PopupComposables {
    /** LazyRow: a MonthsList node. */
    @JvmStatic fun SelectionPopup(modifier: UiModifier, state: DateHolder, a: Any?, b: Any?, c: Any?, fling: FlowCollectorHolder, reverse: Boolean, d: Any?, content: UnaryCallback, composer: Composer, changed: Int) {
        // content is never called, so no month item is emitted; LazyRow would compose the items
        // that fit its viewport.
        Material3.leaf(composer, "MonthsList", modifier)
        composer.end(true)
    }
}
