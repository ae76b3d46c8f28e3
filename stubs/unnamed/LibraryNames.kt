// Stand-ins for library internals AppUtils reaches under minified names: kotlinx.coroutines'
// handler list, Compose ui semantics/autofill and text helpers, androidx.core font entries,
// emoji2 metadata, PullToRefreshBox, and small throw helpers.
package unnamed

import android.view.ViewStructure
import android.view.autofill.AutofillValue
import androidx.compose.ui.node.LayoutNode
import java.nio.ByteBuffer
import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** kotlinx.coroutines' platformExceptionHandlers: the handlers ServiceLoader finds. */
object CoroutineExceptionHandlers {
    @JvmField val handlers: List<CoroutineExceptionHandler> =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
}

/** DiagnosticCoroutineContextException: shows the context in a report. */
class CoroutineContextSuppressed(private val context: CoroutineContext) : RuntimeException(context.toString()) {
    override fun fillInStackTrace(): Throwable = this.also { stackTrace = emptyArray() }
}

/** Small helpers: addSuppressed, PullToRefreshBox, Key(nativeKeyCode). */
object Utilities {
    @JvmStatic fun addSuppressed(target: Throwable, suppressed: Throwable) = target.addSuppressed(suppressed)

    /** Compose's Key packs the native key code in the upper 32 bits. */
    @JvmStatic fun fromNativeKeyCode(keyCode: Int): Long = keyCode.toLong() shl 32

    /** PullToRefreshBox: a box whose "Refresh" action calls onRefresh (disabled while refreshing). */
    @JvmStatic fun PullToRefreshBox(isRefreshing: Boolean, onRefresh: () -> Unit, modifier: ImageSpec?, state: Any?, alignment: Any?, indicator: Any?, content: Any, composer: Composer, changed: Int) {
        composer.startLeafNode("PullToRefreshBox")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        val action = composer.startLeafNode("RefreshAction")
        action.label = "Refresh"
        action.enabled = !isRefreshing
        action.onClick = if (isRefreshing) null else onRefresh
        composer.end(true)
        composeContent(content, composer)
        composer.end(true)
    }
}

/** Throw helpers (require/check/argument failures). */
object TextErrors {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

object Diagnostics {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
}

object Autofill {
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
    @JvmStatic fun finish() = Unit
}

/** A ServiceLoader-free DSL config: what buildConfig assembles. */
class ConfigBuilder {
    @JvmField var flagA = false
    @JvmField var valueC: Any? = null
    @JvmField var flagD = false
    @JvmField var flagE = false
    @JvmField val target = ConfigTarget()
}

class ConfigTarget {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
}

data class Config(val flagA: Boolean, val flagB: Boolean, val valueC: Any?, val flagD: Boolean, val flagE: Boolean, val primary: Any?, val secondary: Any?) {
    companion object { @JvmField val DEFAULT = Config(false, false, null, false, false, null, null) }
}

/** An accumulator holding a value. */
interface Holder {
    fun value(): Any?
    fun get(): Any? = value()
}

class ValueHolder(@JvmField val current: Any?) { @JvmField var offset = 0 }

// ---- androidx.core font resources ----

/** FontRequest. */
class FontEntry(val providerAuthority: String, val providerPackage: String, val query: String, val certificates: List<List<ByteArray>>, val style: String?, val weight: String?)

/** FontResourcesParserCompat.FamilyResourceEntry. */
abstract class FontFamilyResult

/** ProviderResourceEntry. */
class ProviderFontFamily(val requests: List<FontEntry>, val fetchStrategy: Int, val timeout: Int, val systemFontFamilyName: String?) : FontFamilyResult()

/** FontFileResourceEntry. */
class FontItem(val weight: Int, val ttcIndex: Int, val resourceId: Int, val variationSettings: String?, val fileName: String?, val italic: Boolean)

/** FontFamilyFilesResourceEntry. */
class FontList(val entries: Array<FontItem>) : FontFamilyResult()

/** emoji2 MetadataList's position in the font file. */
class FontMetadata {
    @JvmField var buffer: ByteBuffer? = null
    @JvmField var offset = 0
    @JvmField var index: Short = 0
    @JvmField var tableOffset = 0
}

// ---- Compose ui semantics and autofill ----

class SemanticsKey(val name: String) {
    override fun toString() = name
}

object SemanticsKeys {
    @JvmField val ContentDataType = SemanticsKey("ContentDataType")
    @JvmField val ContentDescription = SemanticsKey("ContentDescription")
    @JvmField val ContentType = SemanticsKey("ContentType")
    @JvmField val FillableData = SemanticsKey("FillableData")
    @JvmField val EditableText = SemanticsKey("EditableText")
    @JvmField val Focused = SemanticsKey("Focused")
    @JvmField val MaxTextLength = SemanticsKey("MaxTextLength")
    @JvmField val Password = SemanticsKey("Password")
    @JvmField val IsSensitiveData = SemanticsKey("IsSensitiveData")
    @JvmField val Role = SemanticsKey("Role")
    @JvmField val Selected = SemanticsKey("Selected")
    @JvmField val ToggleableState = SemanticsKey("ToggleableState")
    @JvmField val Disabled = SemanticsKey("Disabled")
    @JvmField val Text = SemanticsKey("Text")
    @JvmField val properties = arrayOf(ContentDescription, Role, Selected, ToggleableState, Disabled, Text)

    /** Sets the property at index on the receiver. */
    @JvmStatic
    fun assign(receiver: SemanticsPropertyReceiver, index: Int) = receiver.set(properties[index], Unit)
}

object SemanticsActions {
    @JvmField val OnClick = SemanticsKey("OnClick")
    @JvmField val OnLongClick = SemanticsKey("OnLongClick")
    @JvmField val RequestFocus = SemanticsKey("RequestFocus")
    @JvmField val SetText = SemanticsKey("SetText")
}

object PlatformSemanticsKeys {
    @JvmField val autofillExtra = SemanticsKey("AutofillExtra")
}

/** A semantics property map laid out as a scatter map (keys, values, control-byte metadata). */
class SemanticsProps {
    var keys: Array<Any?> = arrayOfNulls(0)
    var values: Array<Any?> = arrayOfNulls(0)
    var metadata: LongArray = LongArray(0)

    fun putAll(other: SemanticsProps) {
        keys = other.keys.copyOf()
        values = other.values.copyOf()
        metadata = other.metadata.copyOf()
    }
}

/** SemanticsConfiguration. Nodes of the stand-in carry none. */
class SemanticsConfig {
    val props = SemanticsProps()
    var isMergingSemantics = false
    var isClearingSemantics = false
    fun mergeChild(child: SemanticsConfig) = Unit
}

class NodeStack(capacity: Int) : ArrayList<Any?>(capacity)

data class DataTypeValue(val value: Int)
enum class ToggleState { On, Off, Indeterminate }
data class TextEntry(val text: String)
data class FillableValue(val autofillValue: AutofillValue)
data class RoleValue(val value: Int)

/** ContentType: its autofill hints. */
class ContentTypeSpec(@JvmField val hints: Array<String>)

object ContentTypeValues {
    @JvmField val Password = ContentTypeSpec(arrayOf("password"))
}

/** Role.toLegacyClassName. */
object RoleNames {
    @JvmStatic fun name(role: Int): String? = when (role) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        7 -> "android.widget.NumberPicker"
        else -> null
    }
}

object AutofillSupport {
    /** Marks an editable node as a password field (TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD). */
    @JvmStatic fun markSensitive(structure: ViewStructure) = structure.setInputType(0x81)
}

/** Node positions the semantics owner keeps: two packed longs per node. */
class PositionTable(@JvmField val values: Any)

class SemanticsOwnerState(@JvmField val nodes: Map<Int, LayoutNode>, @JvmField val positions: PositionTable, private val order: List<LayoutNode>) {
    fun indexOf(node: LayoutNode) = order.indexOf(node) * 2
}

// ---- Compose text and lazy layout ----

/** LazyLayout key index. */
interface KeyIndex {
    fun size(): Int
    fun keyAt(index: Int): Any?
    fun indexOf(key: Any?): Int
}

/** ParagraphInfo: a paragraph's text range and bounds. */
class ParagraphLine(@JvmField val start: Int, @JvmField val end: Int, @JvmField val top: Float, @JvmField val bottom: Float, @JvmField val left: Float, @JvmField val right: Float)

/** TextRange packed in a long. */
object PackedRange {
    @JvmStatic fun start(range: Long) = (range shr 32).toInt()
    @JvmStatic fun end(range: Long) = (range and 0xFFFFFFFFL).toInt()
}

/** A paragraph's label in debug output. */
class ParagraphLabel(val kind: Byte) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = (item as ParagraphLine).let { "[${it.start}, ${it.end})" }
}

object JoinHelpers {
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence?, transform: (Any?) -> CharSequence, defaults: Int) =
        items.joinToString(separator ?: ", ", transform = transform)
}
