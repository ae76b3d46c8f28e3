/*
 * Collects the app's shared helpers in one object. These are parsers for media types, font-family
 * XML and a font's metadata table, autofill structure filling, a lookup-trie writer, binary
 * searches over sorted lines, sign-in credential calls and preference readers, plus the composable
 * screens. parseFontFamily relies on loadDecodedStringArrays for certificates and on
 * skipXmlElement, which must be called right after a start tag. Every composable opens a restart
 * group, folds the caller's changed bits and fresh comparisons into dirty, and skips its body when
 * all fields read unchanged. It then registers a restarter carrying the caller's original bits.
 * The only state written here is editIconCache.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Base64
import android.util.Xml
import android.view.KeyEvent
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.node.LayoutNode
import id.evnovik.mobile.shared.api.UserProfileResponse
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import io.ktor.http.HeaderValue
import io.ktor.http.parseHeaderValue
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import okio.Buffer
import okio.ByteString
import java.io.IOException
import java.io.Serializable
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParserException

private typealias Key = Preferences.Key<*>
private typealias FlowSource = Flow<Any?>

/**
 * The cache fields start null; editIcon fills editIconCache on first access.
 */
object AppUtils {
    // @JvmField makes each cache a plain public static field for Java callers, with no getter. Of
    // the six, only editIconCache is read or written in this object, by the editIcon getter.
    @JvmField
    var iconCacheA: ImageVectorCache? = null
    @JvmField
    var iconCacheB: ImageVectorCache? = null
    @JvmField
    var editIconCache: ImageVectorCache? = null
    @JvmField
    var iconCacheD: ImageVectorCache? = null
    @JvmField
    var iconCacheE: ImageVectorCache? = null
    @JvmField
    var iconCacheF: ImageVectorCache? = null

    /**
     * Maps KeyEvent.ACTION_DOWN (0) to 2, ACTION_UP (1) to 1 and any other action to 0.
     */
    @JvmStatic
    fun toKeyActionCode(event: KeyEvent): Int = when (event.action) {
        // Only event.action is read; key code, meta state and repeat count play no part, so a
        // repeated ACTION_DOWN also gives 2.
        0 -> 2
        1 -> 1
        else -> 0
    }

    /**
     * Every registered handler runs even if an earlier one throws. Afterwards the exception always
     * goes to the current thread's uncaught exception handler as well.
     */
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        // Handlers run in list order on the calling thread. A failing handler is reported to the
        // thread's handler at once, and the loop moves on, so one exception can reach the thread
        // handler several times. For example, with two handlers where the first throws an
        // IllegalStateException, the thread handler first gets a wrapped RuntimeException and
        // then, after the loop, the original.
        for (handler in CoroutineExceptionHandlers.handlers as List<CoroutineExceptionHandler>) {
            try {
                handler.handleException(context, exception)
            } catch (handlerException: Throwable) {
                // A handler that rethrows the same exception reports it as is. Any other failure
                // is wrapped, with the original attached as suppressed.
                val result = if (exception !== handlerException) {
                    RuntimeException("Exception while trying to handle coroutine exception", handlerException).also { Utilities.addSuppressed(it, exception) }
                } else {
                    exception
                }
                val currentThread = Thread.currentThread()
                val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
                // Failures while reporting are swallowed so the remaining handlers still run.
                try {
                    uncaughtExceptionHandler.uncaughtException(currentThread, result)
                } catch (_: Throwable) {
                }
            }
        }
        try {
            // Attaches the coroutine context as a suppressed exception so it shows in the report.
            // Failing to attach it does not stop delivery.
            Utilities.addSuppressed(exception, CoroutineContextSuppressed(context))
        } catch (_: Throwable) {
        }
        // This final delivery happens whether or not any handler ran or failed. With an empty
        // handler list, the exception still reaches the thread handler, with the coroutine context
        // attached as suppressed.
        val thread = Thread.currentThread()
        val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
        try {
            uncaughtExceptionHandler.uncaughtException(thread, exception)
        } catch (_: Throwable) {
        }
    }

    // Applies build to a fresh ConfigBuilder, then copies its values into Config by position; the
    // last two come from builder.target's primary and secondary.
    fun buildConfig(build: ConfigBuilder.() -> Unit): Config {
        val builder = ConfigBuilder().apply(build)
        // The second field is always false, whatever the builder holds.
        return Config(builder.flagA, false, builder.valueC, builder.flagD, builder.flagE, builder.target.primary, builder.target.secondary)
    }

    fun parseMediaType(mime: String): ContentType {
        // Blank input means any type rather than an error.
        if (mime.isBlank()) return ContentType.Any
        // Only the last parsed header value is used; an empty result throws from last().
        val raw = parseHeaderValue(mime).last() as HeaderValue
        // Parameters after a semicolon stay in params: "text/plain; charset=utf-8" yields spec
        // "text/plain" and a charset parameter that the returned ContentType keeps.
        val spec = raw.value
        val attributes = raw.params
        val slash = spec.indexOf('/')
        if (slash == -1) {
            // A lone "*", surrounding spaces allowed, means any type. Any other text without a
            // slash is rejected.
            if (spec.trim() == "*") return ContentType.Any
            // A single word such as "text" has no slash and ends here.
            throw BadContentTypeFormatException(mime)
        }
        // For "application/json" the slash is at index 11, giving type "application" and subtype
        // "json".
        val type = spec.substring(0, slash).trim()
        // " /plain" trims to an empty type and is rejected here.
        if (type.isEmpty()) throw BadContentTypeFormatException(mime)
        val subtype = spec.substring(slash + 1).trim()
        // Type and subtype are trimmed first, so only inner spaces are rejected: " text/plain "
        // passes, "text/pl ain" throws.
        if (type.contains(' ') || subtype.contains(' ')) throw BadContentTypeFormatException(mime)
        // "text/" and "text/plain/x" are both rejected.
        if (subtype.isEmpty() || subtype.contains('/')) throw BadContentTypeFormatException(mime)
        return ContentType(type, subtype, attributes)
    }

    /**
     * Reads a font-family resource either as provider fonts or as a list of font children; it
     * returns null when neither yields an entry.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseFontFamily(parser: XmlResourceParser, resources: Resources): FontFamilyResult? {
        // Event 2 is START_TAG and 1 is END_DOCUMENT, so a document without any start tag throws.
        while (true) {
            // Skips every event before the first start tag; next() moves one event at a time.
            val eventType = parser.next()
            if (eventType == 2) break
            if (eventType == 1) {
                throw XmlPullParserException("No start tag found")
            }
        }
        // require throws unless the first element is font-family.
        parser.require(2, null, "font-family")
        if (parser.name == "font-family") {
            // Attributes are read by position in AttrIds.eightAttrIds. Every value is copied into
            // a local before recycle, because a recycled TypedArray must not be read again.
            val array = resources.obtainAttributes(Xml.asAttributeSet(parser), AttrIds.eightAttrIds)
            val providerAuthority = array.getString(0)
            val providerPackage = array.getString(5)
            val providerQuery = array.getString(6)
            val systemFont = array.getString(2)
            val providerCertificatesResId = array.getResourceId(1, 0)
            val timeout = array.getInteger(3, 1)
            val retryCount = array.getInteger(4, 500)
            val providerExtras = array.getString(7)
            array.recycle()
            // Provider fonts need both authority and package; otherwise the element is read as a
            // list of font children.
            if (providerAuthority != null && providerPackage != null) {
                // An absent certificates attribute gives resource id 0, for which
                // loadDecodedStringArrays returns an empty list, so provider parsing goes on
                // without certificates.
                val certificates = loadDecodedStringArrays(resources, providerCertificatesResId)
                val items = ArrayList<FontEntry>()
                // Event 3 is END_TAG. Children are read until font-family closes, and any child
                // other than fallback is skipped.
                while (parser.next() != 3) {
                    // Text and other non-start events between children are passed over; only start
                    // tags are examined.
                    if (parser.eventType != 2) continue
                    if (parser.name != "fallback") {
                        skipXmlElement(parser)
                        continue
                    }
                    // use closes the fallback's attribute array when the block ends, also when the
                    // missing-query error is thrown from inside it.
                    val fallbackArray = resources.obtainAttributes(Xml.asAttributeSet(parser), AttrIds.threeAttrIds)
                    fallbackArray.use {
                        // Each fallback must carry a query or the parse fails.
                        val content = fallbackArray.getString(0) ?: throw XmlPullParserException("query attribute must be set in fallback element")
                        val style = fallbackArray.getString(1)
                        val weight = fallbackArray.getString(2)
                        while (parser.next() != 3) {
                            skipXmlElement(parser)
                        }
                        // Each fallback yields one entry. It shares the family's authority,
                        // package and certificates, and adds its own query and its two optional
                        // strings.
                        items.add(FontEntry(providerAuthority, providerPackage, content, certificates, style, weight))
                    }
                }
                // Fallback children take precedence over the query attribute. Without them the
                // query is used, followed by the system font when one is set. With neither, the
                // result is null.
                return when {
                    items.isNotEmpty() -> ProviderFontFamily(items, timeout, retryCount, providerExtras)
                    providerQuery == null -> {
                        Logger.requireFailed("The provider font XML requires query attribute or fallback children.")
                        null
                    }
                    else -> {
                        items.add(FontEntry(providerAuthority, providerPackage, providerQuery, certificates, null, null))
                        if (systemFont != null) {
                            items.add(FontEntry(providerAuthority, providerPackage, systemFont, certificates, null, null))
                        }
                        ProviderFontFamily(items, timeout, retryCount, providerExtras)
                    }
                }
            }
            // Reached when authority or package is missing: the same element is then read as a
            // list of <font> children, with every other child element skipped whole.
            val items = ArrayList<FontItem>()
            while (parser.next() != 3) {
                if (parser.eventType != 2) continue
                if (parser.name != "font") {
                    skipXmlElement(parser)
                    continue
                }
                // For example, a <font> whose only weight value, 700, sits at position 1 gets
                // weight 700, while one with no value at 8 or at 1 gets 400.
                val fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), AttrIds.tenAttrIds)
                // Each attribute pair prefers the higher index when it has a value: weight comes
                // from 8 if set, otherwise from 1, and defaults to 400.
                val weight = fontArray.getInt(if (fontArray.hasValue(8)) 8 else 1, 400)
                // Italic only when the value is exactly 1.
                val italic = 1 == fontArray.getInt(if (fontArray.hasValue(6)) 6 else 2, 0)
                val resIndex = fontArray.getInt(if (fontArray.hasValue(9)) 9 else 3, 0)
                val page = fontArray.getString(if (fontArray.hasValue(7)) 7 else 4)
                // The same index serves for both the resource id and the string.
                val chunking = if (fontArray.hasValue(5)) 5 else 0
                val requestSize = fontArray.getResourceId(chunking, 0)
                val requestSeq = fontArray.getString(chunking)
                // Recycled before the children are read; all six values are already held in
                // locals.
                fontArray.recycle()
                while (parser.next() != 3) {
                    skipXmlElement(parser)
                }
                // FontItem takes weight, resIndex, the resource id and the string from the shared
                // position, page, then italic, an order that differs from the reading order above.
                items.add(FontItem(weight, resIndex, requestSize, requestSeq, page, italic))
            }
            // A family without font children yields null.
            return if (items.isEmpty()) null else FontList(items.toTypedArray())
        }
        skipXmlElement(parser)
        return null
    }

    /**
     * Fills an autofill ViewStructure from a node's semantics. One pass covers the node's own
     * properties and another the merged properties, for Disabled and Text only. It then sets ids,
     * bounds, checked state, sensitivity, text and class name.
     */
    fun populateAutofillStructure(
        structure: ViewStructure,
        node: LayoutNode,
        autofillId: AutofillId,
        autofillHint: String,
        semanticsOwnerState: SemanticsOwnerState,
    ) {
        // configuration is the node's own semantics. When it is null, the first pass is skipped
        // and every flag keeps its starting value, so the node is still reported as sensitive
        // later.
        val configuration = node.semanticsConfiguration
        // Data counts as sensitive unless an IsSensitiveData property says false.
        var isSensitiveData = true
        var dataType: DataTypeValue? = null
        var isEditable = false
        var toggleState: ToggleState? = null
        var editableText: TextEntry? = null
        var fillableValue: FillableValue? = null
        var contentType: ContentTypeSpec? = null
        var selected: Boolean? = null
        var role: RoleValue? = null
        var isPassword = false
        var maxTextLength: Int? = null
        var platformValue: Any? = null
        if (configuration != null) {
            val properties = configuration.props
            val keys = properties.keys
            val values = properties.values
            val metadata = properties.metadata
            // Fewer than two metadata words give a negative lastGroup, and the whole scan is
            // skipped. With two words, lastGroup is 0 and only group 0 is scanned, for 7 slots.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    // In the test below, each byte's top bit survives only when that byte's lowest
                    // bit is clear. When the result equals the full mask, no byte marks an
                    // occupied slot, and the group is skipped without a per-slot loop.
                    var slots = metadata[group]
                    // Each metadata word holds eight control bytes; a byte below 0x80 marks an occupied slot.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Full groups hold 8 slots, but the last group is scanned for only 7, and
                        // the break below ends the walk after it. For example, metadata of size 3
                        // gives lastGroup 1, so 8 + 7 = 15 slots are checked.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 128L) {
                                // Slot index is group * 8 + slot; group 2, slot 3 is index 19.
                                val index = (group shl 3) + slot
                                val key = keys[index] as SemanticsKey
                                val value = values[index]
                                // Keys not named below leave the when without effect. A map holds
                                // each key once, so each branch runs at most once per pass.
                                when (key) {
                                    SemanticsKeys.ContentDataType -> dataType = value as DataTypeValue
                                    SemanticsKeys.ContentDescription -> {
                                        // Only the first content description is used.
                                        val description = (value as List<*>).firstOrNull() as String?
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    }
                                    SemanticsKeys.ContentType -> contentType = value as ContentTypeSpec
                                    SemanticsKeys.FillableData -> fillableValue = value as FillableValue
                                    SemanticsKeys.EditableText -> editableText = value as TextEntry
                                    SemanticsKeys.Focused -> structure.setFocused(value as Boolean)
                                    SemanticsKeys.MaxTextLength -> maxTextLength = value as Int
                                    // The key's presence alone marks a password; its value is not
                                    // read.
                                    SemanticsKeys.Password -> isPassword = true
                                    SemanticsKeys.IsSensitiveData -> isSensitiveData = value as Boolean
                                    SemanticsKeys.Role -> role = value as RoleValue
                                    SemanticsKeys.Selected -> selected = value as Boolean
                                    SemanticsKeys.ToggleableState -> toggleState = value as ToggleState
                                    SemanticsActions.OnClick -> structure.setClickable(true)
                                    SemanticsActions.OnLongClick -> structure.setLongClickable(true)
                                    SemanticsActions.RequestFocus -> structure.setFocusable(true)
                                    SemanticsActions.SetText -> isEditable = true
                                }
                                // The platform extra is recorded only from API 34 and acted on
                                // only from API 35, at the end of the method.
                                if (Build.VERSION.SDK_INT >= 34 && key == PlatformSemanticsKeys.autofillExtra) {
                                    platformValue = value
                                }
                            }
                            // Brings the next slot's control byte into the low byte. Only that
                            // byte is tested, so the arithmetic shift does no harm.
                            slots = slots shr 8
                        }
                        if (slotCount != 8) break
                    }
                    // This ends the walk after the last group when that group had no occupied
                    // slot, since the break inside is taken only after scanning it.
                    if (group == lastGroup) break
                    group++
                }
            }
        }
        // mergedConfiguration starts as the node's own configuration, so for a node that does not
        // merge, the second pass reads the same properties as the first.
        var mergedConfiguration = node.semanticsConfiguration
        // Descendant properties are gathered only when this node merges and does not clear them.
        if (mergedConfiguration != null && mergedConfiguration.isMergingSemantics && !mergedConfiguration.isClearingSemantics) {
            // The copy gets the node's flags and properties; mergeChild is then called on the
            // copy, not on any node's own configuration.
            val merged = SemanticsConfig()
            merged.isMergingSemantics = mergedConfiguration.isMergingSemantics
            merged.isClearingSemantics = mergedConfiguration.isClearingSemantics
            merged.props.putAll(mergedConfiguration.props)
            // The stack starts with the node's direct children; grandchildren are pushed only as
            // their parents are folded in.
            val pending = NodeStack(node.getChildrenInfo().size)
            pending.addAll(node.getChildrenInfo())
            // Depth-first walk with an explicit stack, last child popped first. A child that
            // merges itself is neither folded in nor descended into. A clearing child is folded
            // in, but its descendants are not.
            while (pending.isNotEmpty()) {
                val child = pending.removeAt(pending.size - 1) as LayoutNode
                val childConfiguration = child.semanticsConfiguration
                if (childConfiguration != null && !childConfiguration.isMergingSemantics) {
                    merged.mergeChild(childConfiguration)
                    if (!childConfiguration.isClearingSemantics) {
                        pending.addAll(child.getChildrenInfo())
                    }
                }
            }
            mergedConfiguration = merged
        }
        // The second pass reads only Disabled and Text, from the merged properties.
        var texts: List<*>? = null
        if (mergedConfiguration != null) {
            val properties = mergedConfiguration.props
            val keys = properties.keys
            val values = properties.values
            val metadata = properties.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index] as SemanticsKey
                                val value = values[index]
                                if (key == SemanticsKeys.Disabled) {
                                    structure.setEnabled(false)
                                } else if (key == SemanticsKeys.Text) {
                                    texts = value as List<*>
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) break
                    }
                    if (group == lastGroup) break
                    group++
                }
            }
        }
        var semanticsId: Int? = node.semanticsId
        // The autofill id becomes -1 when there is no semantics id or node.v() is null.
        if (node.v() == null) {
            semanticsId = null
        }
        // For example, semanticsId 7 with a non-null v() reports virtual id 7; the same node with
        // v() null reports -1.
        val autofillIdInt = semanticsId ?: -1
        // The two-argument setAutofillId records the node as a virtual child of autofillId,
        // numbered by the id computed above.
        structure.setAutofillId(autofillId, autofillIdInt)
        // setId takes id, package name, type name and entry name in that order, so autofillHint
        // fills the package-name slot and the other two stay null.
        structure.setId(
            autofillIdInt,
            autofillHint,
            null,
            null,
        )
        // An explicit data type wins. Otherwise editable text gives 1 (View.AUTOFILL_TYPE_TEXT)
        // and a toggle gives 2 (View.AUTOFILL_TYPE_TOGGLE).
        val autofillType: Int? = when {
            dataType != null -> dataType.value.toInt()
            isEditable -> 1
            toggleState != null -> 2
            else -> null
        }
        if (autofillType != null) {
            // setAutofillType is called only when one of the three sources above gave a type.
            structure.setAutofillType(autofillType.toInt())
        }
        if (editableText != null) {
            structure.setAutofillValue(AutofillValue.forText(LayoutHelpers.asText(editableText.text)))
        }
        // Set after the editable text, so a fillable value overrides it.
        if (fillableValue != null) {
            structure.setAutofillValue(fillableValue.autofillValue)
        }
        if (contentType != null) {
            // hintsOf may give null for a content type; then no hints are set.
            val hints = AppUi.hintsOf(contentType)
            if (hints != null) {
                structure.setAutofillHints(hints)
            }
        }
        // The owner's node table is looked up by semanticsId. With no entry, or with an entry
        // whose m is -4, setDimens is not called here.
        val layoutNode = semanticsOwnerState.nodes.get(node.semanticsId) as LayoutNode?
        if (layoutNode != null && layoutNode.m != -4) {
            val positions = semanticsOwnerState.positions
            val rectIndex = semanticsOwnerState.indexOf(layoutNode)
            // Each node has two longs, with x in the high 32 bits and y in the low 32. Top-left
            // (10, 20) and bottom-right (110, 70) give left 10, top 20, width 100, height 50.
            val bounds = positions.values as LongArray
            val topLeft = bounds[rectIndex]
            val bottomRight = bounds[rectIndex + 1]
            val startX = (topLeft shr 32).toInt()
            val startY = topLeft.toInt()
            // setDimens takes left, top, scrollX, scrollY, width and height; the scroll offsets
            // are always 0 here.
            structure.setDimens(startX, startY, 0, 0, (bottomRight shr 32).toInt() - startX, bottomRight.toInt() - startY)
        }
        if (selected != null) {
            structure.setSelected(selected)
        }
        val hiddenVisibility = 4
        // A toggle state wins over selection. Selection alone counts as checked, except for role
        // value 4.
        if (toggleState != null) {
            structure.setCheckable(true)
            structure.setChecked(toggleState == ToggleState.On)
        } else if (selected != null && (role == null || role.value != 4)) {
            structure.setCheckable(true)
            structure.setChecked(selected)
        }
        // !! requires hintsOf to give an array for the password content type; null there throws
        // NullPointerException before any of the later settings.
        val passwordHints = AppUi.hintsOf(ContentTypeValues.Password)!!
        // With no password hint the method returns here, leaving sensitivity, visibility, text and
        // class name unset.
        if (passwordHints.isEmpty()) {
            Autofill.noSuchElement("Array is empty.")
            return
        }
        val passwordHint = passwordHints[0]
        // The node's content type is looked up again here, to compare its hints with the password
        // hint.
        val contentHints = if (contentType != null) AppUi.hintsOf(contentType) else null
        // Content type hints count as a password only if they include the first password hint.
        val hasPasswordHint = contentHints != null && contentHints.contains(passwordHint)
        val isSensitive = isPassword || hasPasswordHint
        // For example, a plain text field with no IsSensitiveData property and no password marks
        // is still reported sensitive, because isSensitiveData starts true. Only IsSensitiveData
        // set to false on a non-password node reports it as not sensitive.
        structure.setDataIsSensitive(isSensitive || isSensitiveData)
        // 0 is View.VISIBLE; otherwise the node is reported as 4 (View.INVISIBLE).
        structure.setVisibility(if (!node.`getOuterCoordinator$ui`().isTransparent()) 0 else hiddenVisibility)
        if (texts != null) {
            // Every text item is followed by a newline, so ["a", "b"] gives "a\nb\n".
            var text = ""
            for (index in 0 until texts.size) {
                text = text + (texts[index] as TextEntry).text + "\n"
            }
            structure.setText(text)
            structure.setClassName("android.widget.TextView")
        }
        // Class name precedence, last one set winning: TextView for text, then the role name for
        // leaf nodes, then EditText for editable nodes.
        if (node.getChildrenInfo().isEmpty() && role != null) {
            // RoleNames.name may give null for a role value; the class name then stays as set
            // before.
            val roleName = RoleNames.name(role.value)
            if (roleName != null) {
                structure.setClassName(roleName)
            }
        }
        if (isEditable) {
            structure.setClassName("android.widget.EditText")
            // setMaxTextLength exists only from API 28.
            if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                structure.setMaxTextLength(maxTextLength.toInt())
            }
            if (isSensitive) {
                // markSensitive reaches only editable nodes that are passwords or carry the
                // password hint; IsSensitiveData alone does not lead here.
                AutofillSupport.markSensitive(structure)
            }
        }
        if (Build.VERSION.SDK_INT >= 35 && platformValue != null) {
            Autofill.finish()
        }
    }

    // Finds a tagged table in a font file's table directory, then an entry with one of two tags
    // inside it, and returns the entry's data position and root values. Any miss is reported and
    // gives null.
    fun readFontMetadata(buffer: MappedByteBuffer): FontMetadata? {
        // Working on a duplicate leaves the caller's position untouched. The returned metadata
        // keeps this duplicate, set to little-endian.
        val byteBuffer = buffer.duplicate()
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
        // Skips the 4-byte version at the start of the table directory. The table count that
        // follows is read as an unsigned 16-bit value.
        byteBuffer.position(byteBuffer.position() + 4)
        // For example, the bytes 00 0A give 10 tables. The mask turns FF FF into 65535 rather than
        // -1, and the limit below then rejects it.
        val numTables = byteBuffer.short.toInt() and 0xFFFF
        // A directory claiming more than 100 tables is treated as unreadable and yields null.
        if (numTables > 100) {
            Diagnostics.report("Cannot read metadata.")
            return null
        }
        // Skips the three 16-bit search fields. Table records therefore start at byte 12, each 16
        // bytes long: tag, checksum, offset, length.
        byteBuffer.position(byteBuffer.position() + 6)
        var offset = -1L
        for (index in 0 until numTables) {
            val tag = byteBuffer.int
            // Skips the record's checksum.
            byteBuffer.position(byteBuffer.position() + 4)
            // Offsets are unsigned 32-bit, and the mask keeps values above Int.MAX_VALUE positive.
            offset = byteBuffer.int.toLong() and 4294967295L
            // Skips the record's length. Each record is 16 bytes, so this leaves the buffer on the
            // next record's tag.
            byteBuffer.position(byteBuffer.position() + 4)
            // offset is reset after every record that does not match, so it stays -1 unless a
            // record carries the tag constant.
            if (1835365473 == tag) break
            offset = -1L
        }
        if (offset == -1L) {
            Diagnostics.report("Cannot read metadata.")
            return null
        }
        // Moves to the start of the found table. Twelve bytes later comes an unsigned entry count,
        // followed by 12-byte entries of tag, offset and length.
        byteBuffer.position(byteBuffer.position() + (offset - byteBuffer.position()).toInt())
        byteBuffer.position(byteBuffer.position() + 12)
        val numTables2 = byteBuffer.int.toLong() and 4294967295L
        for (index in 0 until numTables2) {
            val tag2 = byteBuffer.int
            val offset2 = byteBuffer.int.toLong() and 4294967295L
            // Reads and discards the entry's length. Each entry is 12 bytes, so a non-matching
            // entry leaves the buffer on the next one.
            byteBuffer.int
            // Only entries carrying one of the two tag constants are used, and the first match
            // wins.
            if (1164798569 != tag2 && 1701669481 != tag2) continue
            // Entry offsets are relative to the start of the table found above.
            byteBuffer.position((offset2 + offset).toInt())
            val metadata = FontMetadata()
            // Data from here on is little-endian, unlike the big-endian directories before it.
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
            // The int at the data start is an offset from that position to a root. The int stored
            // at the root is subtracted from the root position, and the first short at the
            // resulting location becomes index.
            val offset3 = byteBuffer.getInt(byteBuffer.position())
            val start = offset3 + byteBuffer.position()
            // The returned metadata holds this duplicate, now little-endian and positioned at the
            // data start, since the reads around it use absolute indexes.
            metadata.buffer = byteBuffer
            metadata.offset = start
            // For example, if the int at a data start of 1000 is 16, start is 1016; if the int at
            // 1016 is 8, meta is 1008 and index is the short stored at 1008.
            val meta = start - byteBuffer.getInt(start)
            metadata.index = byteBuffer.getShort(meta)
            metadata.tableOffset = meta
            return metadata
        }
        // A table with no matching entry also yields null.
        Diagnostics.report("Cannot read metadata.")
        return null
    }

    /**
     * Returns one list of decoded byte arrays per string array. An id of 0 or an empty array gives
     * an empty list.
     */
    fun loadDecodedStringArrays(resources: Resources, id: Int): List<List<ByteArray>> {
        if (id == 0) {
            return Collections.emptyList()
        }
        // obtainTypedArray throws for an unknown id before the try is entered, so nothing needs
        // recycling then.
        val typedArray = resources.obtainTypedArray(id)
        val items = ArrayList<List<ByteArray>>()
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList()
            }
            // Type 1 is TypedValue.TYPE_REFERENCE: the array then lists other string arrays, each
            // decoded into its own inner list, with zero references skipped. Otherwise id itself
            // is one string array and gives a single inner list.
            if (typedArray.getType(0) == 1) {
                // For example, an array of two references, to string arrays of three strings and
                // of one string, gives two inner lists of three and one decoded arrays.
                for (index in 0 until typedArray.length()) {
                    val resourceId = typedArray.getResourceId(index, 0)
                    if (resourceId != 0) {
                        // getStringArray throws for a reference that is not a string array;
                        // recycle still runs through finally.
                        val values = resources.getStringArray(resourceId)
                        val collected = ArrayList<ByteArray>()
                        for (value in values) {
                            // Flags 0 is Base64.DEFAULT; malformed input throws
                            // IllegalArgumentException.
                            collected.add(Base64.decode(value, 0))
                        }
                        items.add(collected)
                    }
                }
            } else {
                // In the direct case, id is read again as a string array, not through typedArray.
                val values = resources.getStringArray(id)
                val collected = ArrayList<ByteArray>()
                for (value in values) {
                    collected.add(Base64.decode(value, 0))
                }
                items.add(collected)
            }
        } finally {
            // Recycled on every path, the early empty return included.
            typedArray.recycle()
        }
        return items
    }

    /**
     * Reuses the holder in the next slot and creates one only when that slot is not a
     * RememberedHolder. The current composition locals are pushed into it on every call.
     */
    fun rememberStateHolder(composer: UiComposer): CompositionContextState {
        val composerImpl = composer as UiComposerImpl
        // This startGroup is paired with the endGroup(false) at the end; code added between them
        // must keep that pairing on every path.
        composerImpl.startGroup(206, GroupReferences.compositionContextKey)
        if (composerImpl.inserting) {
            SlotWriterOps.markGroup(composerImpl.slotWriter)
        }
        val slot = composerImpl.nextSlot()
        var holder: RememberedHolder? = if (slot is RememberedHolder) slot else null
        if (holder == null) {
            // The new state captures the composer, its key hash and its parameter and source
            // collection flags as they are at creation. A reused holder keeps those first values;
            // only its local map is refreshed below.
            holder = ObserverHolder(
                ContextHolder(
                    CompositionContextState(
                        composerImpl,
                        composerImpl.compoundKeyHash,
                        composerImpl.collectingParameterInformation,
                        composerImpl.collectingSourceInformation,
                        composerImpl.composition.observerHolder,
                    ),
                ),
                -1,
            )
            // updateValue writes the holder into the slot that nextSlot just read, so the same
            // position finds it again later.
            composerImpl.updateValue(holder)
        }
        val stateHolder = (holder.value as ContextHolder).context
        val localMap = composerImpl.currentCompositionLocalMap()
        stateHolder.localMapState.setValue(localMap)
        composerImpl.endGroup(false)
        return stateHolder
    }

    /**
     * Created once per call site, while start(composerImpl, 0) runs on every composition.
     */
    fun rememberTextState(label: String, composer: UiComposer, changed: Int): TextState {
        val composerImpl = composer as UiComposerImpl
        var remembered = composerImpl.rememberedValue()
        // rememberedValue and updateRememberedValue work on the same slot, so a new TextState is
        // stored exactly where the empty marker was read.
        if (remembered === ComposerConstants.Empty) {
            remembered = TextState()
            composerImpl.updateRememberedValue(remembered)
        }
        val textState = remembered as TextState
        textState.start(composerImpl, 0)
        return textState
    }

    // Asks the credential client for a Google ID token credential and returns its id, token and
    // display name. It throws SignInFailedException when sign-in is not possible and
    // GoogleIdParseException when the credential's bundle cannot be read.
    @Throws(GoogleIdParseException::class, SignInFailedException::class)
    suspend fun requestGoogleIdCredential(activity: Activity, clientId: String): GoogleSignInResult? {
        if (clientId.isBlank()) {
            throw SignInFailedException("Google Sign-In is not configured yet: set googleWebClientId in gradle.properties.", null)
        }
        if (clientId.length <= 0) {
            Logger.requireFailed("serverClientId should not be empty")
            return null
        }
        // The same clientId configures both the ID option and the fallback sign-in option.
        val option = GoogleIdOption(clientId)
        val manager = CredentialClient(activity)
        // Tries the ID option first and falls back to the explicit sign-in option only when no
        // credential is available. Any other failure from either request propagates.
        val type = try {
            val options = ArrayList<Any>()
            options.add(option)
            // Each request carries exactly one option.
            val request = CredentialRequest(options.toList())
            CredentialClient.getCredential(manager, activity, request).credential
        } catch (noCredential: NoCredentialAvailableException) {
            // Fall back to the explicit "Sign in with Google" flow.
            val signInOption = SignInWithGoogleOption(clientId)
            try {
                val options = ArrayList<Any>()
                options.add(signInOption)
                val request = CredentialRequest(options.toList())
                CredentialClient.getCredential(manager, activity, request).credential
            } catch (exception: NoCredentialAvailableException) {
                throw SignInFailedException("No Google account is available. Add a Google account to this device and try again.", exception)
            }
        }
        // Only a custom credential of the ID-token type is accepted; anything else throws with its
        // type in the message.
        if (type !is CustomStoredCredential || (type.type as String) != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            throw SignInFailedException("Unexpected credential type '${type.type as String}'", null)
        }
        // The fields below are read from this bundle under the Google ID library's fixed key
        // strings.
        val credentialData = type.data as Bundle
        val googleCredential = try {
            val id = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
            val idToken = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
            val displayName = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
            val familyName = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
            val givenName = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
            // The typed getParcelable overload exists from API 33; older versions use the untyped
            // one.
            val pictureUri = if (Build.VERSION.SDK_INT >= 33) {
                credentialData.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
            } else {
                credentialData.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
            }
            val phone = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
            // A missing id or token throws here and, like any failure reading the bundle, surfaces
            // as GoogleIdParseException.
            GoogleIdTokenCredentialData(id!!, idToken!!, displayName, familyName, givenName, pictureUri, phone)
        } catch (exception: Exception) {
            throw GoogleIdParseException(exception)
        }
        // Only id, token and display name reach the result; the family and given names, picture
        // URI and phone number are read but not returned.
        return GoogleSignInResult(googleCredential.id, googleCredential.idToken, googleCredential.displayName)
    }

    /**
     * Call right after a START_TAG; events are consumed through the matching END_TAG by depth. For
     * <a><b/></a> after reading <a>: level 1, <b> makes 2, </b> makes 1, </a> makes 0.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipXmlElement(parser: XmlResourceParser) {
        // Level 1 stands for the start tag the caller has just read.
        var level = 1
        while (level > 0) {
            // Only start and end tags change the level; text and other events pass without effect.
            val eventType = parser.next()
            if (eventType == 2) {
                level++
            } else if (eventType == 3) {
                level--
            }
        }
    }

    /**
     * Int.MAX_VALUE is kept as is, and other results floor at 0: (5, 8) gives 0, while (MAX_VALUE,
     * 8) gives MAX_VALUE.
     */
    fun saturatingSubtract(value: Int, other: Int): Int = when {
        // MAX_VALUE is returned before any subtraction, so (MAX_VALUE, -1) does not overflow; (10,
        // 3) gives 7.
        value == Int.MAX_VALUE -> value
        else -> (value - other).takeIf { it >= 0 } ?: 0
    }

    /**
     * Walks through CancellationException wrappers to the first cause that is not one. If the
     * chain ends in a CancellationException without a cause, the original throwable is returned.
     */
    fun unwrapCancellation(throwable: Throwable): Throwable {
        var current = throwable
        // For a CancellationException whose cause is an IOException, the loop steps once and
        // returns the IOException; a CancellationException without a cause returns itself.
        while (current is CancellationException) {
            val cause = current.cause ?: return throwable
            // A cause pointing to itself would loop forever without this check.
            if (current == cause) {
                return throwable
            }
            current = cause
        }
        return current
    }

    // Collects the motorcycle screen's state and passes it to UiUtils.renderMaintenanceDetail,
    // with remembered method references of state and the caller's callbacks.
    fun MotorcycleListContent(
        state: MotorcycleListState,
        onShowMessage: MessageSink,
        onBack: () -> Unit,
        onRefresh: () -> Unit,
        onRetry: () -> Unit,
        onSave: (Any?) -> Unit,
        onCancel: () -> Unit,
        onEdit: () -> Unit,
        onDelete: () -> Unit,
        onConfirmDelete: () -> Unit,
        onMaintenanceMotorcycleSelected: () -> Unit,
        composer: UiComposer,
        changed: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        // The restart group opened here is closed by endRestartGroup below on both the run and
        // skip paths.
        composerImpl.startRestartGroup(1071611531)
        // Each parameter takes three bits, starting at bit 1: 4 in its field means changed, 2
        // means unchanged, and bit 0 forces execution.
        val dirty = changed or
            (if (composerImpl.changedInstance(state)) 4 else 2) or
            (if (composerImpl.changed(onShowMessage)) 32 else 16) or
            (if (composerImpl.changedInstance(onBack)) 256 else 128) or
            (if (composerImpl.changedInstance(onRefresh)) 2048 else 1024) or
            (if (composerImpl.changedInstance(onRetry)) 16384 else 8192) or
            (if (composerImpl.changedInstance(onSave)) 131072 else 65536) or
            (if (composerImpl.changedInstance(onCancel)) 1048576 else 524288) or
            (if (composerImpl.changedInstance(onEdit)) 8388608 else 4194304) or
            (if (composerImpl.changedInstance(onDelete)) 67108864 else 33554432) or
            (if (composerImpl.changedInstance(onConfirmDelete)) 536870912 else 268435456)
        // For example, with onBack changed and everything else unchanged, onBack's field holds 256
        // instead of 128. The masked dirty then differs from 306783378, and the body runs.
        val dirty1 = if (composerImpl.changedInstance(onMaintenanceMotorcycleSelected)) 4 else 2
        // The body runs when bit 0 is set or any parameter's field lacks the unchanged value 2.
        // dirty1 carries the same field for the eleventh parameter.
        if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
            // collectAsState reads uiState's current value in this composition; a later value
            // recomposes this body.
            val value = StateCollection.collectAsState(state.uiState, composerImpl).getValue() as MotorcycleScreenState
            // stateBits is state's own field, bits 1 to 3 of dirty.
            val stateBits = dirty and 0xe
            val empty = ComposerConstants.Empty

            // stateBits == 4 means state is known to have changed; otherwise changedInstance
            // decides. Each bound method reference is rebuilt only when state changes, so the
            // screen receives the same lambdas across recompositions.
            val refreshStatsChanged = stateBits == 4 || composerImpl.changedInstance(state)
            // Each rememberedValue call reads the next remembered slot, so these eighteen blocks
            // must keep their order; moving one would hand it another block's stored reference.
            var composed = composerImpl.rememberedValue()
            if (refreshStatsChanged || composed === empty) {
                // A bound reference captures the current state instance, which is why a new state
                // instance needs a new reference.
                composed = state::refreshStats
                composerImpl.updateRememberedValue(composed)
            }
            val refreshMotorcyclesChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state2 = composerImpl.rememberedValue()
            if (refreshMotorcyclesChanged || state2 === empty) {
                state2 = state::refreshMotorcycles
                composerImpl.updateRememberedValue(state2)
            }
            val startEditChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state3 = composerImpl.rememberedValue()
            if (startEditChanged || state3 === empty) {
                state3 = state::startEdit
                composerImpl.updateRememberedValue(state3)
            }
            val cancelEditChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state4 = composerImpl.rememberedValue()
            if (cancelEditChanged || state4 === empty) {
                state4 = state::cancelEdit
                composerImpl.updateRememberedValue(state4)
            }
            val startDeleteChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state5 = composerImpl.rememberedValue()
            if (startDeleteChanged || state5 === empty) {
                state5 = state::startDelete
                composerImpl.updateRememberedValue(state5)
            }
            val cancelDeleteChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state6 = composerImpl.rememberedValue()
            if (cancelDeleteChanged || state6 === empty) {
                state6 = state::cancelDelete
                composerImpl.updateRememberedValue(state6)
            }
            val updateMotorcycleChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state7 = composerImpl.rememberedValue()
            if (updateMotorcycleChanged || state7 === empty) {
                state7 = state::updateMotorcycle
                composerImpl.updateRememberedValue(state7)
            }
            val deleteMotorcycleChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state8 = composerImpl.rememberedValue()
            if (deleteMotorcycleChanged || state8 === empty) {
                state8 = state::deleteMotorcycle
                composerImpl.updateRememberedValue(state8)
            }
            val selectMaintenanceChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state9 = composerImpl.rememberedValue()
            if (selectMaintenanceChanged || state9 === empty) {
                state9 = state::selectMaintenanceMotorcycle
                composerImpl.updateRememberedValue(state9)
            }
            val retryMaintenancesChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state10 = composerImpl.rememberedValue()
            if (retryMaintenancesChanged || state10 === empty) {
                state10 = state::retryMaintenances
                composerImpl.updateRememberedValue(state10)
            }
            val loadMoreMaintenancesChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state11 = composerImpl.rememberedValue()
            if (loadMoreMaintenancesChanged || state11 === empty) {
                state11 = state::loadMoreMaintenances
                composerImpl.updateRememberedValue(state11)
            }
            val startEditMaintenanceChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state12 = composerImpl.rememberedValue()
            if (startEditMaintenanceChanged || state12 === empty) {
                state12 = state::startEditMaintenance
                composerImpl.updateRememberedValue(state12)
            }
            val cancelEditMaintenanceChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state13 = composerImpl.rememberedValue()
            if (cancelEditMaintenanceChanged || state13 === empty) {
                state13 = state::cancelEditMaintenance
                composerImpl.updateRememberedValue(state13)
            }
            val startDeleteMaintenanceChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state14 = composerImpl.rememberedValue()
            if (startDeleteMaintenanceChanged || state14 === empty) {
                state14 = state::startDeleteMaintenance
                composerImpl.updateRememberedValue(state14)
            }
            val cancelDeleteMaintenanceChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state15 = composerImpl.rememberedValue()
            if (cancelDeleteMaintenanceChanged || state15 === empty) {
                state15 = state::cancelDeleteMaintenance
                composerImpl.updateRememberedValue(state15)
            }
            val updateMaintenanceChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state16 = composerImpl.rememberedValue()
            if (updateMaintenanceChanged || state16 === empty) {
                state16 = state::updateMaintenance
                composerImpl.updateRememberedValue(state16)
            }
            val deleteMaintenanceChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state17 = composerImpl.rememberedValue()
            if (deleteMaintenanceChanged || state17 === empty) {
                state17 = state::deleteMaintenance
                composerImpl.updateRememberedValue(state17)
            }
            val dismissErrorChanged = stateBits == 4 || composerImpl.changedInstance(state)
            var state18 = composerImpl.rememberedValue()
            if (dismissErrorChanged || state18 === empty) {
                state18 = state::dismissMaintenanceMutationError
                composerImpl.updateRememberedValue(state18)
            }
            // The last three arguments repack this call's change bits into the callee's parameter
            // fields. Fields that are not forwarded get fixed values.
            val shifted = dirty shr 9
            // Act wraps the one-argument references and Renderer3 the three-argument ones before
            // they are passed. For example, a changed onShowMessage puts 32 into dirty, which
            // passes through dirty and 0x70 into the callee's second field, where onShowMessage
            // also sits.
            UiUtils.renderMaintenanceDetail(
                value as GarageUiState,
                onShowMessage,
                onBack,
                composed as () -> Unit,
                state2 as () -> Unit,
                Act(state3 as (Any?) -> Unit),
                state4 as () -> Unit,
                Act(state5 as (Any?) -> Unit),
                state6 as () -> Unit,
                Renderer3(state7 as (Any?, Any?, Any?) -> Unit),
                Act(state8 as (Any?) -> Unit),
                onRetry,
                Act(state9 as (Any?) -> Unit),
                state10 as () -> Unit,
                state11 as () -> Unit,
                Act(onSave),
                Act(state12 as (Any?) -> Unit),
                state13 as () -> Unit,
                Act(state14 as (Any?) -> Unit),
                state15 as () -> Unit,
                Renderer3(state16 as (Any?, Any?, Any?) -> Unit),
                Act(state17 as (Any?) -> Unit),
                state18 as () -> Unit,
                onCancel,
                onEdit,
                onDelete,
                onRefresh,
                onConfirmDelete,
                onMaintenanceMotorcycleSelected,
                null,
                composerImpl,
                8 or (dirty and 0x70) or (dirty and 0x380),
                (shifted and 0x70) or (0x70000 and dirty),
                (shifted and 0x7fc00) or ((dirty shl 9) and 0x380000) or ((dirty shr 6) and 0x1c00000) or ((dirty1 shl 24) and 0xe000000),
            )
        } else {
            // skipToGroupEnd leaves the content from the last run in place.
            composerImpl.skipToGroupEnd()
        }
        // endRestartGroup returns null when nothing in the body can trigger recomposition.
        // Otherwise the restarter recomposes with the same arguments and the caller's original
        // changed bits.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = MotorcycleListRestarter(
                state,
                onShowMessage,
                onBack,
                onRefresh,
                onRetry,
                onSave,
                onCancel,
                onEdit,
                onDelete,
                onConfirmDelete,
                onMaintenanceMotorcycleSelected,
                changed,
            )
        }
    }

    /**
     * The raw bits of high go in the upper 32 bits and low in the lower 32. The mask stops sign
     * extension: -1.0f has raw bits 0xBF800000 and would otherwise set every upper bit.
     */
    fun packFloatPair(high: Float, low: Float): Long =
        (java.lang.Float.floatToRawIntBits(high).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(low).toLong() and 0xffffffffL)

    fun ProfileHeader(
        profile: UserProfileResponse?,
        state: ProfileState,
        showNotificationBadge: Boolean,
        statusMessage: String?,
        unreadNotificationCount: Int,
        onRefresh: () -> Unit,
        onOpenNotifications: () -> Unit,
        onLogout: () -> Unit,
        composer: UiComposer,
        changed: Int,
    ) {
        // These three values are read from state before the restart group opens, on every call,
        // skipped or not.
        val moduleStatuses = state.moduleStatuses
        val totalNotifications = state.totalNotifications
        val unreadNotifications = state.unreadNotifications
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-1683855010)
        // With nothing changed and bit 0 clear, the masked fields read 2 + 16 + 128 + 1024 + 8192
        // + 65536 + 524288 + 4194304 = 4793490, the value the skip test compares against.
        val dirty = changed or
            (if (composerImpl.changedInstance(profile)) 4 else 2) or
            (if (composerImpl.changed(state)) 32 else 16) or
            (if (composerImpl.changedBoolean(showNotificationBadge)) 256 else 128) or
            (if (composerImpl.changed(statusMessage)) 2048 else 1024) or
            (if (composerImpl.changedInt(unreadNotificationCount)) 16384 else 8192) or
            (if (composerImpl.changedInstance(onRefresh)) 131072 else 65536) or
            (if (composerImpl.changedInstance(onOpenNotifications)) 1048576 else 524288) or
            (if (composerImpl.changedInstance(onLogout)) 8388608 else 4194304)
        // Skips only when bit 0 is clear and all eight parameter fields read unchanged.
        if (composerImpl.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
            var rememberedYear = composerImpl.rememberedValue()
            if (rememberedYear === ComposerConstants.Empty) {
                // Calendar field 1 is Calendar.YEAR. It is remembered once, so it does not change
                // while this stays composed.
                rememberedYear = Calendar.getInstance().get(1)
                composerImpl.updateRememberedValue(rememberedYear)
            }
            val currentYear = (rememberedYear as Number).toInt()
            // The fill-max-size modifier is padded by 24.0f and 24.0f for the column here and
            // passed unpadded to the pull-to-refresh box further down.
            val headerIcon: FillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize
            val headerRightIcon = LayoutHelpers.padding(headerIcon, 24.0f, 24.0f)
            // The column spaces its children 16.0f apart and aligns them to the start.
            val measurePolicy = ColumnPolicies.measurePolicy(SpacedArrangement(16.0f, Logger(1.toByte())), Alignments.start, composerImpl, 6)
            // The node's key hash is the composer's compound key folded to an int with
            // Long.hashCode.
            val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposeSupport.materializeModifier(composerImpl, headerRightIcon)
            // A layout node is created while inserting and reused otherwise. The setters then give
            // it measure policy, locals, key hash and modifier, and the endGroup(true) near the
            // end closes it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNode.Constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy)
            NodeUpdater.set(composerImpl, NodeSetters.setLocalMap, localMap)
            NodeUpdater.set(composerImpl, NodeSetters.setCompositeKeyHash, keyHash)
            NodeUpdater.applyBlock(composerImpl, NodeSetters.onAttach)
            NodeUpdater.set(composerImpl, NodeSetters.setModifier, materialized)
            // A null profile, data or name all lead to the placeholder title.
            val userName = profile?.data?.name
            // Each branch opens a group with its own key, even when the group is empty, so the
            // composer can match which branch ran.
            var title: String?
            if (userName == null) {
                composerImpl.startReplaceGroup(-2028251833)
                composerImpl.endGroup(false)
                title = null
            } else {
                composerImpl.startReplaceGroup(-2028251832)
                // The greeting is formatted with the user's name as its only argument.
                title = StringResources.stringResourceWithArgs(R.string.profile_greeting, arrayOf<Any?>(userName), composerImpl)
                composerImpl.endGroup(false)
            }
            // Without a greeting, the placeholder is loaded through stringResourceInGroup with key
            // 488764208; the greeting path opens an empty group keyed 488761139 instead.
            if (title == null) {
                title = ComposeOutlines.stringResourceInGroup(composerImpl, 488764208, R.string.profile_placeholder, composerImpl, false)
            } else {
                composerImpl.startReplaceGroup(488761139)
                composerImpl.endGroup(false)
            }
            // The lambda passed to TitleBar is remembered under key 1155648022 and holds onLogout,
            // onOpenNotifications and the unread count.
            TopBars.TitleBar(
                title,
                null,
                null,
                false,
                ComposableLambdas.remember(1155648022, ProfileHeaderLambda(onLogout, onOpenNotifications, unreadNotificationCount, 0.toByte()), composerImpl),
                composerImpl,
                24576,
                14,
            )
            // Loading shows only when showNotificationBadge is true and there are no counts or
            // module statuses. The error shows only when there is a message and nothing else to
            // show. Everything else goes inside the pull-to-refresh box.
            if (showNotificationBadge && unreadNotifications == 0 && totalNotifications == 0 && moduleStatuses.isEmpty()) {
                composerImpl.startReplaceGroup(-2026741109)
                StatusViews.Loading(null, composerImpl, 0)
                composerImpl.endGroup(false)
            } else if (statusMessage != null && unreadNotifications == 0 && totalNotifications == 0 && moduleStatuses.isEmpty()) {
                composerImpl.startReplaceGroup(-2026518684)
                // The flags move statusMessage (bits 10-12) into field 0 and onRefresh (bits
                // 16-18) into field 1.
                StatusViews.ErrorMessage(statusMessage, onRefresh, null, composerImpl, ((dirty shr 9) and 0xe) or ((dirty shr 12) and 0x70))
                composerImpl.endGroup(false)
            } else {
                // For example, showNotificationBadge true with 3 unread notifications matches
                // neither earlier branch, so the content shows here. The content lambda holds
                // statusMessage, state and the remembered year.
                composerImpl.startReplaceGroup(-2026304412)
                // showNotificationBadge's bits 7-9 shift into field 0 and onRefresh into field 1;
                // 0x180180 supplies fixed bits for the rest.
                Utilities.PullToRefreshBox(
                    showNotificationBadge,
                    onRefresh,
                    headerIcon,
                    null,
                    null,
                    null,
                    ComposableLambdas.remember(-2073952403, ProfileHeaderLambda(statusMessage, state, currentYear, 1.toByte()), composerImpl),
                    composerImpl,
                    ((dirty shr 6) and 0xe) or 0x180180 or ((dirty shr 12) and 0x70),
                )
                composerImpl.endGroup(false)
            }
            // Closes the column node started with startReusableNode.
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Like every restarter here, this one gets the caller's changed bits rather than
            // dirty.
            scope.updateScope = ProfileHeaderRestarter(
                profile,
                state,
                showNotificationBadge,
                statusMessage,
                unreadNotificationCount,
                onRefresh,
                onOpenNotifications,
                onLogout,
                changed,
            )
        }
    }

    fun SectionTitle(title: String, onClick: () -> Unit, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-933732296)
        // For example, a changed title and an unchanged onClick give dirty 4 or 16 = 20 with bit 0
        // clear, so (dirty and 0x13) is 16 and the body runs.
        val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16)
        // dirty & 0x13 == 0x12 means bit 0 is clear and both parameters read unchanged, which is
        // the only case that skips.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val titleColor = ColorValue.white
            val typography = (composerImpl.consume(TypeScaleLocal.current) as TypeScale).labelLarge
            // The title is clickable through onClick, padded 4.0f and 8.0f, white, bold and in
            // labelLarge; (dirty and 0xe) forwards title's change bits to the Text's first field.
            TextViews.Text(
                title,
                LayoutHelpers.padding(InteractionUtils.clickable(15, onClick, EmptyModifier.instance, null, false), 4.0f, 8.0f),
                titleColor,
                0L,
                null,
                0L,
                FontWeights.bold,
                null,
                0L,
                0,
                false,
                0,
                0,
                typography,
                composerImpl,
                (dirty and 0xe) or 0x30000180,
                0,
                130552,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = SectionTitleRestarter(title, onClick, changed, 2.toByte())
        }
    }

    fun StatusCard(
        hasFetched: Boolean,
        error: String?,
        onUpdate: () -> Unit,
        modifier: Modifier,
        composer: UiComposer,
        changed: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(489760903)
        val dirty = changed or
            (if (composerImpl.changedBoolean(hasFetched)) 4 else 2) or
            (if (composerImpl.changed(error)) 32 else 16) or
            (if (composerImpl.changedInstance(onUpdate)) 256 else 128) or
            // The modifier's field is preset, so it never causes the body to run.
            0xc00
        val resultModifier: Modifier
        // With all three compared parameters unchanged and bit 0 clear, the masked value is 2 + 16
        // + 128 + 1024 = 1170. The 1024 comes from the preset modifier field, which always carries
        // it.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // The Android context is read here for the links lambda at the bottom.
            val context = composerImpl.consume(AndroidLocals.context) as Context
            val fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize
            val gradientStart = GradientColors.start
            val gradientEnd = GradientColors.end
            val horizontalGradient = listOf(ColorValue(gradientStart), ColorValue(gradientEnd))
            // The card fills the screen with a brush of the two gradient colors, scrolls
            // vertically and is padded 28.0f and 36.0f.
            val containerModifier = LayoutHelpers.padding(
                ScrollAndButtons.verticalScroll(
                    Backgrounds.background(fillMaxSize, GradientBrush(horizontalGradient, 0L, 2139095040L)),
                    ScrollAndButtons.rememberScrollState(composerImpl),
                ),
                28.0f,
                36.0f,
            )
            val centerHorizontally = Alignments.centerHorizontally
            // The outer column spreads its three children, a 12.0f spacer, the header column and
            // the footer column, with spaceBetween.
            val outerPolicy = ColumnPolicies.measurePolicy(Arrangements.spaceBetween, centerHorizontally, composerImpl, 54)
            val outerHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val outerLocals = composerImpl.currentCompositionLocalMap()
            val outerModifier = ComposeSupport.materializeModifier(composerImpl, containerModifier)
            composerImpl.startReusableNode()
            val inserting = composerImpl.inserting
            val nodeFactory = LayoutNode.Constructor
            if (inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composerImpl, setMeasurePolicy, outerPolicy)
            val setLocalMap = NodeSetters.setLocalMap
            NodeUpdater.set(composerImpl, setLocalMap, outerLocals)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            NodeUpdater.set(composerImpl, setCompositeKeyHash, outerHash)
            val onAttach = NodeSetters.onAttach
            NodeUpdater.applyBlock(composerImpl, onAttach)
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composerImpl, setModifier, outerModifier)
            val emptyModifier = EmptyModifier.instance
            Spacers.Spacer(composerImpl, androidx.compose.foundation.layout.SizeKt.height(emptyModifier, 12.0f))
            val headerPolicy = ColumnPolicies.measurePolicy(Arrangements.center, centerHorizontally, composerImpl, 54)
            val headerHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val headerLocals = composerImpl.currentCompositionLocalMap()
            val headerModifier = ComposeSupport.materializeModifier(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, headerPolicy)
            NodeUpdater.set(composerImpl, setLocalMap, headerLocals)
            // updateCompositeKeyHash takes the place of the separate key-hash set and attach block
            // used for the outer node.
            ComposeOutlines.updateCompositeKeyHash(headerHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
            NodeUpdater.set(composerImpl, setModifier, headerModifier)
            // The header shows the status image at size 220.0f, then the label in headlineSmall
            // and the hint in bodyLarge, both white.
            ComposeSupport.Image(
                ResourceWidgets.painterResource(composerImpl, R.drawable.ic_status),
                StringResources.stringResource(composerImpl, R.string.status_title),
                androidx.compose.foundation.layout.SizeKt.size(emptyModifier, 220.0f),
                null,
                null,
                0.0f,
                composerImpl,
                392,
            )
            Spacers.Spacer(composerImpl, androidx.compose.foundation.layout.SizeKt.height(emptyModifier, 28.0f))
            val labelText = StringResources.stringResource(composerImpl, R.string.status_label)
            val white = ColorValue.white
            val typographyLocal = TypeScaleLocal.current
            val headlineStyle = (composerImpl.consume(typographyLocal) as TypeScale).headlineSmall
            TextViews.Text(labelText, null, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, headlineStyle, composerImpl, 384, 0, 131066)
            Spacers.Spacer(composerImpl, androidx.compose.foundation.layout.SizeKt.height(emptyModifier, 8.0f))
            val hintText = StringResources.stringResource(composerImpl, R.string.status_hint)
            val bodyStyle = (composerImpl.consume(typographyLocal) as TypeScale).bodyLarge
            TextViews.Text(hintText, null, white, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composerImpl, 384, 0, 130042)
            composerImpl.endGroup(true)
            val footerPolicy = ColumnPolicies.measurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48)
            val footerHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val footerLocals = composerImpl.currentCompositionLocalMap()
            val footerModifier = ComposeSupport.materializeModifier(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, footerPolicy)
            NodeUpdater.set(composerImpl, setLocalMap, footerLocals)
            ComposeOutlines.updateCompositeKeyHash(footerHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
            NodeUpdater.set(composerImpl, setModifier, footerModifier)
            // An error adds a rounded surface in the palette's error colors, holding the message.
            // Without one, an empty group with its own key keeps the two paths matched.
            if (error != null) {
                composerImpl.startReplaceGroup(-1695688367)
                val paletteLocal = PaletteLocal.current
                val containerColor = (composerImpl.consume(paletteLocal) as ColorPalette).errorContainer
                val contentColor = (composerImpl.consume(paletteLocal) as ColorPalette).onErrorContainer
                val errorShape = Shapes.rounded(12.0f)
                Surfaces.Surface(
                    LayoutHelpers.paddingEdges(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 0.0f, 0.0f, 16.0f, 7),
                    errorShape,
                    containerColor,
                    contentColor,
                    0.0f,
                    0.0f,
                    ComposableLambdas.remember(-1429374770, ErrorTextLambda(error, 9.toByte()), composerImpl),
                    composerImpl,
                    12582918,
                    112,
                )
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(-1694985442)
                composerImpl.endGroup(false)
            }
            // The third Button argument is the negation of hasFetched, while the label lambda gets
            // hasFetched itself.
            val statusIcon = !hasFetched
            val iconTint = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f)
            val buttonShape = Shapes.rounded(16.0f)
            val disabledColor = ColorValue.withAlpha(0.75f, white)
            // ((dirty shr 6) and 0xe) moves onUpdate's bits 7-9 into field 0.
            ScrollAndButtons.Button(
                onUpdate,
                iconTint,
                statusIcon,
                buttonShape,
                ButtonColorDefaults.colors(composerImpl.consume(PaletteLocal.current) as ColorPalette).copy(white, gradientEnd, disabledColor, gradientEnd),
                null,
                null,
                null,
                ComposableLambdas.remember(-1161961004, ButtonLabelLambda(4.toByte(), hasFetched), composerImpl),
                composerImpl,
                ((dirty shr 6) and 0xe) or 0x30000030,
                480,
            )
            Spacers.Spacer(composerImpl, androidx.compose.foundation.layout.SizeKt.height(emptyModifier, 16.0f))
            // The links go in a full-width flow row with spaced arrangements of 12.0f and 4.0f,
            // drawn by a lambda that holds the Android context.
            ResourceWidgets.FlowRow(
                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f),
                SpacedArrangement(12.0f, AlignLambda(centerHorizontally, 1.toByte())),
                SpacedArrangement(4.0f, Logger(1.toByte())),
                null,
                0,
                0,
                ComposableLambdas.remember(246120511, StatusLinksLambda(context, 0.toByte()), composerImpl),
                composerImpl,
                1573302,
            )
            // These two close the footer column and then the outer column.
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
            // The body never reads modifier. After a run the restarter gets the empty modifier;
            // after a skip it gets the one passed in.
            resultModifier = emptyModifier
        } else {
            composerImpl.skipToGroupEnd()
            resultModifier = modifier
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = StatusCardRestarter(changed, onUpdate, resultModifier, error, hasFetched)
        }
    }

    fun BarChart(values: List<Long>, year: Int, composer: UiComposer, changed: Int) {
        // The node setters are fetched once and reused for every node this chart emits.
        val setModifier = NodeSetters.setModifier
        val onAttach = NodeSetters.onAttach
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        val setLocalMap = NodeSetters.setLocalMap
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(208210408)
        val dirty = changed or (if (composerImpl.changed(values)) 4 else 2)
        // year is never compared, so its field holds only what the caller passed; if that lacks
        // the unchanged bit 16, the body runs on every call.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val largest = values.maxOrNull()
            val consumption = largest ?: 0L
            // The divisor for bar heights is the largest value, raised to at least 1. An empty
            // list or all-zero values therefore never divide by zero.
            val minBarWidth = if (consumption < 1L) 1L else consumption
            val columnPolicy = ColumnPolicies.measurePolicy(SpacedArrangement(8.0f, Logger(1.toByte())), Alignments.start, composerImpl, 6)
            val columnHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val emptyModifier = EmptyModifier.instance
            val columnModifier = ComposeSupport.materializeModifier(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            val inserting = composerImpl.inserting
            val nodeFactory = LayoutNode.Constructor
            if (inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy)
            NodeUpdater.set(composerImpl, setLocalMap, columnLocals)
            ComposeOutlines.updateCompositeKeyHash(columnHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
            NodeUpdater.set(composerImpl, setModifier, columnModifier)
            TextViews.Text(
                StringResources.stringResourceWithArgs(R.string.bar_title, arrayOf<Any?>(year), composerImpl),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composerImpl.consume(TypeScaleLocal.current) as TypeScale).titleMedium,
                composerImpl, 0, 0, 131070,
            )
            // The bar row is full width and 120.0f high, with bars aligned to its bottom and 6.0f
            // apart.
            val rowModifier = androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 120.0f)
            val rowPolicy = RowPolicies.measurePolicy(SpacedArrangement(6.0f, Logger(1.toByte())), Alignments.bottom, composerImpl, 54)
            val rowHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val rowLocals = composerImpl.currentCompositionLocalMap()
            val rowMaterialized = ComposeSupport.materializeModifier(composerImpl, rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy)
            NodeUpdater.set(composerImpl, setLocalMap, rowLocals)
            ComposeOutlines.updateCompositeKeyHash(rowHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
            NodeUpdater.set(composerImpl, setModifier, rowMaterialized)
            composerImpl.startReplaceGroup(-467592411)
            // Each value gets a column of weight 1, so n values share the row width equally, each
            // with its bar above its position label.
            values.forEachIndexed { index, barValue ->
                val weight = WeightModifier(1.0f, true)
                val centerHorizontally = Alignments.centerHorizontally
                val barPolicy = ColumnPolicies.measurePolicy(Arrangements.bottom, centerHorizontally, composerImpl, 54)
                val barHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val barLocals = composerImpl.currentCompositionLocalMap()
                val barModifier = ComposeSupport.materializeModifier(composerImpl, weight)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, barPolicy)
                NodeUpdater.set(composerImpl, setLocalMap, barLocals)
                ComposeOutlines.updateCompositeKeyHash(barHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
                NodeUpdater.set(composerImpl, setModifier, barModifier)
                val barWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f)
                // The largest value is drawn 96 dp high and the rest in proportion, so values [50,
                // 200] give 24 dp and 96 dp. Anything under 2 dp, zero and negatives included, is
                // raised to 2 dp.
                var height = DpValue(barValue * 96.0f / minBarWidth)
                val minHeight = DpValue(2.0f)
                if (height.compareTo(minHeight) < 0) {
                    height = minHeight
                }
                Boxes.Box(
                    Backgrounds.backgroundColor(
                        androidx.compose.foundation.layout.SizeKt.height(barWidth, height.value),
                        (composerImpl.consume(PaletteLocal.current) as ColorPalette).primary,
                        Shapes.rounded(4.0f),
                    ),
                    composerImpl,
                    0,
                )
                // Labels are 1-based positions, not values.
                TextViews.Text(
                    (index + 1).toString(),
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.consume(TypeScaleLocal.current) as TypeScale).labelSmall,
                    composerImpl, 0, 0, 131070,
                )
                composerImpl.endGroup(true)
            }
            // These three close the bars' replace group, the row node and the outer column, in
            // reverse order of opening.
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = BarChartRestarter(values, year, changed)
        }
    }

    // Collects the notifications state and passes its fields to UiUtils.renderList, with
    // remembered method references of notificationsState and a combined open lambda.
    fun NotificationsContent(notificationsState: NotificationsHolder, onRefresh: () -> Unit, onLoadMore: (Any?) -> Unit, onMarkRead: () -> Unit, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-632888053)
        val dirty = changed or
            (if (composerImpl.changedInstance(notificationsState)) 4 else 2) or
            (if (composerImpl.changedInstance(onRefresh)) 32 else 16) or
            (if (composerImpl.changedInstance(onLoadMore)) 256 else 128) or
            (if (composerImpl.changedInstance(onMarkRead)) 2048 else 1024)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // The state is collected once; each field read below takes its current value again.
            val state = StateCollection.collectAsState(notificationsState.state, composerImpl)
            // renderList receives notifications, then isLoading, isLoadingMore,
            // notificationsEnabled, error and unreadCount, in that order, through the locals read
            // here.
            val notifications = (state.getValue() as NotificationsUiState).notifications
            val loading = (state.getValue() as NotificationsUiState).isLoading
            val error = (state.getValue() as NotificationsUiState).isLoadingMore
            val canLoadMore = (state.getValue() as NotificationsUiState).notificationsEnabled
            val next = (state.getValue() as NotificationsUiState).error
            val page = (state.getValue() as NotificationsUiState).unreadCount
            val stateBits = dirty and 0xe
            val empty = ComposerConstants.Empty
            // The five method references share one rule: each is rebuilt when notificationsState's
            // field reads changed or changedInstance finds a new instance.
            val retryChanged = stateBits == 4 || composerImpl.changedInstance(notificationsState)
            var retry = composerImpl.rememberedValue()
            if (retryChanged || retry === empty) {
                retry = notificationsState::retry
                composerImpl.updateRememberedValue(retry)
            }
            val dismissErrorChanged = stateBits == 4 || composerImpl.changedInstance(notificationsState)
            var dismissError = composerImpl.rememberedValue()
            if (dismissErrorChanged || dismissError === empty) {
                dismissError = notificationsState::dismissError
                composerImpl.updateRememberedValue(dismissError)
            }
            val markAllReadChanged = stateBits == 4 || composerImpl.changedInstance(notificationsState)
            var markAllRead = composerImpl.rememberedValue()
            if (markAllReadChanged || markAllRead === empty) {
                markAllRead = notificationsState::markAllRead
                composerImpl.updateRememberedValue(markAllRead)
            }
            val deleteChanged = stateBits == 4 || composerImpl.changedInstance(notificationsState)
            var delete = composerImpl.rememberedValue()
            if (deleteChanged || delete === empty) {
                delete = notificationsState::delete
                composerImpl.updateRememberedValue(delete)
            }
            val loadMoreChanged = stateBits == 4 || composerImpl.changedInstance(notificationsState)
            var loadMore = composerImpl.rememberedValue()
            if (loadMoreChanged || loadMore === empty) {
                loadMore = notificationsState::loadMore
                composerImpl.updateRememberedValue(loadMore)
            }
            // open captures onLoadMore and onMarkRead as well, so it is also rebuilt when either
            // of their fields (0x380, 0x1c00) reads changed.
            val openChanged = (stateBits == 4 || composerImpl.changedInstance(notificationsState)) or
                ((dirty and 0x380) == 256) or
                ((dirty and 0x1c00) == 2048)
            // For example, a changed onMarkRead puts 2048 into dirty, so (dirty and 0x1c00) ==
            // 2048 and a new open lambda is made even with the same notificationsState.
            var open = composerImpl.rememberedValue()
            if (openChanged || open === empty) {
                open = NotificationOpenLambda(notificationsState, onLoadMore, onMarkRead, 15.toByte())
                composerImpl.updateRememberedValue(open)
            }
            // The flags argument shifts onRefresh's bits 4-6 up 15 places into bits 19-21. That is
            // the field of the callee's seventh parameter, which receives onRefresh.
            UiUtils.renderList(
                notifications,
                loading,
                error,
                canLoadMore,
                next,
                page,
                onRefresh,
                retry as () -> Unit,
                dismissError as () -> Unit,
                markAllRead as () -> Unit,
                Act(delete as (Any?) -> Unit),
                Act(open as (Any?) -> Unit),
                loadMore as () -> Unit,
                null,
                composerImpl,
                (dirty shl 15) and 0x380000,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = NotificationsRestarter(notificationsState, onRefresh, onLoadMore, onMarkRead, changed, 2.toByte())
        }
    }

    fun MaintenanceList(items: List<MaintenanceItem>, composer: UiComposer, changed: Int) {
        val setModifier = NodeSetters.setModifier
        val onAttach = NodeSetters.onAttach
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        val setLocalMap = NodeSetters.setLocalMap
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        val start = Alignments.start
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-904978797)
        // With one compared parameter, a changed items gives dirty 4 with bit 1 clear, so (dirty
        // and 3) is 0 and the body runs.
        val dirty = changed or (if (composerImpl.changed(items)) 4 else 2)
        // With one parameter, skipping needs bit 0 clear and bit 1 set.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // The list column spaces its children 12.0f apart, starting with the title.
            val columnPolicy = ColumnPolicies.measurePolicy(SpacedArrangement(12.0f, Logger(1.toByte())), start, composerImpl, 6)
            val columnHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val emptyModifier = EmptyModifier.instance
            val columnModifier = ComposeSupport.materializeModifier(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            val inserting = composerImpl.inserting
            val nodeFactory = LayoutNode.Constructor
            if (inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy)
            NodeUpdater.set(composerImpl, setLocalMap, columnLocals)
            ComposeOutlines.updateCompositeKeyHash(columnHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
            NodeUpdater.set(composerImpl, setModifier, columnModifier)
            TextViews.Text(
                StringResources.stringResource(composerImpl, R.string.maintenance_title),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composerImpl.consume(TypeScaleLocal.current) as TypeScale).titleMedium,
                composerImpl, 0, 0, 131070,
            )
            composerImpl.startReplaceGroup(-1406427020)
            // Each item becomes a full-width row: a column with title and date on one side and the
            // formatted amount on the other, spread apart.
            for (item in items) {
                val rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f)
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composerImpl, 6)
                val rowHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = ComposeSupport.materializeModifier(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy)
                NodeUpdater.set(composerImpl, setLocalMap, rowLocals)
                ComposeOutlines.updateCompositeKeyHash(rowHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
                NodeUpdater.set(composerImpl, setModifier, rowMaterialized)
                val textPolicy = ColumnPolicies.measurePolicy(Arrangements.top, start, composerImpl, 0)
                val textHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val textLocals = composerImpl.currentCompositionLocalMap()
                val textModifier = ComposeSupport.materializeModifier(composerImpl, emptyModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, textPolicy)
                NodeUpdater.set(composerImpl, setLocalMap, textLocals)
                ComposeOutlines.updateCompositeKeyHash(textHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
                NodeUpdater.set(composerImpl, setModifier, textModifier)
                val title = item.title
                val date = item.date
                val typographyLocal = TypeScaleLocal.current
                TextViews.Text(
                    title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.consume(typographyLocal) as TypeScale).bodyMedium,
                    composerImpl, 0, 0, 131070,
                )
                // Falls back to the raw date text when Formatter returns null.
                var str = Formatter.format(date)
                if (str == null) {
                    str = date
                }
                TextViews.Text(
                    str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.consume(typographyLocal) as TypeScale).labelLarge,
                    composerImpl, 0, 0, 131070,
                )
                // Closes the title-and-date column; the amount that follows is the row's second
                // child.
                composerImpl.endGroup(true)
                TextViews.Text(
                    ComposeSupport.formatAmount(item.amount), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.consume(typographyLocal) as TypeScale).bodyMedium,
                    composerImpl, 0, 0, 131070,
                )
                // Closes the item's row.
                composerImpl.endGroup(true)
            }
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = ListSectionRestarter(items, changed, 0.toByte())
        }
    }

    fun TotalBarChart(items: List<Item>, composer: UiComposer, changed: Int) {
        val setModifier = NodeSetters.setModifier
        val onAttach = NodeSetters.onAttach
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        val setLocalMap = NodeSetters.setLocalMap
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        val start = Alignments.start
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(761415204)
        val dirty = changed or (if (composerImpl.changed(items)) 4 else 2)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // An empty list gives null here, and the floor below turns it into 1.
            val largest = items.maxOfOrNull { it.value }
            val minBarWidth = largest ?: 0L
            // Same divisor rule as the bar heights: the largest total, at least 1.
            val minBarWidth2 = if (minBarWidth < 1L) 1L else minBarWidth
            val columnPolicy = ColumnPolicies.measurePolicy(SpacedArrangement(12.0f, Logger(1.toByte())), start, composerImpl, 6)
            val columnHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val emptyModifier = EmptyModifier.instance
            val columnModifier = ComposeSupport.materializeModifier(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            val inserting = composerImpl.inserting
            val nodeFactory = LayoutNode.Constructor
            if (inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy)
            NodeUpdater.set(composerImpl, setLocalMap, columnLocals)
            ComposeOutlines.updateCompositeKeyHash(columnHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
            NodeUpdater.set(composerImpl, setModifier, columnModifier)
            TextViews.Text(
                StringResources.stringResource(composerImpl, R.string.total_title),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composerImpl.consume(TypeScaleLocal.current) as TypeScale).titleMedium,
                composerImpl, 0, 0, 131070,
            )
            composerImpl.startReplaceGroup(-1457863788)
            // Each item is a column spaced 4.0f: a label-and-total row above a bar 8.0f high.
            for (item in items) {
                val itemPolicy = ColumnPolicies.measurePolicy(SpacedArrangement(4.0f, Logger(1.toByte())), start, composerImpl, 6)
                val itemHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val itemLocals = composerImpl.currentCompositionLocalMap()
                val itemModifier = ComposeSupport.materializeModifier(composerImpl, emptyModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, itemPolicy)
                NodeUpdater.set(composerImpl, setLocalMap, itemLocals)
                ComposeOutlines.updateCompositeKeyHash(itemHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
                NodeUpdater.set(composerImpl, setModifier, itemModifier)
                val rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f)
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composerImpl, 6)
                val rowHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = ComposeSupport.materializeModifier(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy)
                NodeUpdater.set(composerImpl, setLocalMap, rowLocals)
                ComposeOutlines.updateCompositeKeyHash(rowHash, composerImpl, setCompositeKeyHash, composerImpl, onAttach)
                NodeUpdater.set(composerImpl, setModifier, rowMaterialized)
                val label = item.label
                val total: Long = item.value
                val typographyLocal = TypeScaleLocal.current
                TextViews.Text(
                    label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.consume(typographyLocal) as TypeScale).bodyMedium,
                    composerImpl, 0, 0, 131070,
                )
                TextViews.Text(
                    ComposeSupport.formatAmount(total), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (composerImpl.consume(typographyLocal) as TypeScale).bodyMedium,
                    composerImpl, 0, 0, 131070,
                )
                // Closes the label-and-total row; the bar below is the item column's second child.
                composerImpl.endGroup(true)
                // Bar width is the item's share of the largest total, so totals 30 and 120 fill
                // 0.25 and 1.0 of the row.
                Boxes.Box(
                    Backgrounds.backgroundColor(
                        androidx.compose.foundation.layout.SizeKt.height(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, total.toFloat() / minBarWidth2),
                            8.0f,
                        ),
                        (composerImpl.consume(PaletteLocal.current) as ColorPalette).primary,
                        Shapes.rounded(4.0f),
                    ),
                    composerImpl,
                    0,
                )
                // Closes the item's column.
                composerImpl.endGroup(true)
            }
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // MaintenanceList registers the same restarter class, with 0 instead of 1 as its last
            // argument.
            scope.updateScope = ListSectionRestarter(items, changed, 1.toByte())
        }
    }

    fun LabelledText(label: String, value: String, modifier: Modifier, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-1567740701)
        // For example, a changed label and an unchanged value give 4 or 16 = 20 before the
        // modifier's field is considered.
        var dirty = (if (composerImpl.changed(label)) 4 else 2) or changed or (if (composerImpl.changed(value)) 32 else 16)
        // The modifier is compared only when the caller left its field unknown; otherwise the
        // caller's bits are used as given.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        // Mask 0x93 covers bit 0 and the unchanged bit of all three parameters.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // Card receives the modifier; ((dirty shr 6) and 0xe) moves the modifier's bits 7 to 9
            // into the Card's first field, and the content lambda holds value and label.
            LayoutHelpers.Card(
                modifier,
                Shapes.rounded(16.0f),
                null,
                null,
                ComposableLambdas.remember(15246129, LabelledTextLambda(value, label, 1.toByte()), composerImpl),
                composerImpl,
                ((dirty shr 6) and 0xe) or 0x30000,
                28,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = LabelledTextRestarter(label, value, modifier, changed)
        }
    }

    fun rememberDragState(
        anchoredDraggableState: TextState,
        visible: Float,
        invisible: Float,
        key: TransitionSpec,
        label: String,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ): DragStateHolder {
        // visible and invisible are passed on as the positional and velocity thresholds, boxed as
        // nullable Floats.
        val positionalThreshold: Float? = visible
        val velocityThreshold: Float? = invisible
        // dirty keeps the caller's bits 1 to 9, sets bit 15 and copies changed's bits 13 to 15 up
        // into bits 16 to 18.
        val dirty = (changed and 0x3fe) or 0x8000 or ((changed shl 3) and 0x70000)
        val composerImpl = composer as UiComposerImpl
        var remembered = composerImpl.rememberedValue()
        val empty = ComposerConstants.Empty
        // The holder is created once and keeps the first anchoredDraggableState. Later changes
        // reach it through the update and registration below.
        if (remembered === empty) {
            remembered = DragStateHolder(anchoredDraggableState, positionalThreshold, velocityThreshold, key)
            composerImpl.updateRememberedValue(remembered)
        }
        val holder = remembered as DragStateHolder
        // Field 0x380 decides for velocityThreshold. 0 xors to 384, above 256, so changedInstance
        // compares; 256 counts as changed without comparing, and 128 as unchanged. The key is
        // compared on every call.
        val specChanged = ((((dirty and 0x380) xor 0x180) > 256 && composerImpl.changedInstance(velocityThreshold)) || (dirty and 0x180) == 256) or
            composerImpl.changedInstance(key)
        var update = composerImpl.rememberedValue()
        // The update is recreated when velocityThreshold or key changes.
        if (specChanged || update === empty) {
            update = DragStateUpdate(positionalThreshold, holder, velocityThreshold, key, 2.toByte())
            composerImpl.updateRememberedValue(update)
        }
        // update is handed to sideEffect on every call, whether or not it was rebuilt.
        InteractionUtils.sideEffect(update as () -> Unit, composerImpl)
        val stateChanged = composerImpl.changedInstance(anchoredDraggableState)
        var registration = composerImpl.rememberedValue()
        // The registration is rebuilt when anchoredDraggableState changes and is tied to holder
        // through a disposable effect.
        if (stateChanged || registration === empty) {
            registration = DragStateRegistration(anchoredDraggableState, holder, 21.toByte())
            composerImpl.updateRememberedValue(registration)
        }
        InteractionUtils.disposableEffect(holder, registration as (Any?) -> Any?, composerImpl)
        return holder
    }

    // Writes one trie node for entries[from until to] at the given byte depth; child nodes go to a separate buffer.
    fun writeLookupTable(
        baseOffset: Long,
        output: Buffer,
        depth: Int,
        entries: ArrayList<ByteString>,
        from: Int,
        to: Int,
        values: ArrayList<Int>,
    ) {
        // Empty ranges are rejected; each call must cover at least one entry.
        if (!(from < to)) {
            Logger.requireFailed("Failed requirement.")
            return
        }
        // No entry may be shorter than the depth its parent has already consumed.
        for (index in from until to) {
            if (!(entries[index].length() >= depth)) {
                Logger.requireFailed("Failed requirement.")
                return
            }
        }
        val entry2 = entries[to - 1]
        var startSubIndex = from
        val intValue: Int
        // An entry that ends exactly at this depth becomes the node's own value and is left out of
        // the children. If entries are sorted it can only be the first one. When no entry ends
        // here, the value slot holds -1.
        val firstValue: ByteString = if (depth == entries[from].length()) {
            intValue = values[startSubIndex].toInt()
            startSubIndex++
            entries[startSubIndex]
        } else {
            intValue = -1
            entries[from]
        }
        // If the first and last remaining entries differ at this byte, the range splits into a
        // branch node. Otherwise every entry shares the byte and a run node is written further
        // down.
        if (firstValue.byteAt(depth) != entry2.byteAt(depth)) {
            // Counts runs of equal adjacent bytes, which matches the number of distinct bytes only
            // when entries are sorted. It is at least 2 here, because the first and last bytes
            // differ.
            var distinctCount = 1
            for (index in (startSubIndex + 1) until to) {
                if (entries[index - 1].byteAt(depth) != entries[index].byteAt(depth)) {
                    distinctCount++
                }
            }
            // Word index where this node's children start. For example, a node at word 0 with 3
            // branches takes 2 header words, 3 bytes and 3 references, which is 8 words, so its
            // first child lands at baseOffset + 8.
            val startValue = baseOffset + output.size / 4 + 2 + (distinctCount shl 1)
            // Branch layout is count, own value, the distinct bytes in order, then one reference
            // per byte. A positive first word marks a branch node.
            output.writeInt(distinctCount)
            output.writeInt(intValue)
            for (index in startSubIndex until to) {
                val byteAt = entries[index].byteAt(depth)
                if (index == startSubIndex || byteAt != entries[index - 1].byteAt(depth)) {
                    output.writeInt(byteAt.toInt() and 255)
                }
            }
            // For example, entries "a" and "b" with values 5 and 6 at depth 0 give the node 2, -1,
            // 97, 98, 5, 6. Both groups are single entries ending after this byte, so otherBuffer
            // stays empty.
            val otherBuffer = Buffer()
            var index2: Int = startSubIndex
            while (index2 < to) {
                val byteAt2 = entries[index2].byteAt(depth)
                // index3 scans forward to the end of the group sharing byteAt2, stopping at to.
                var index3: Int = index2 + 1
                while (true) {
                    if (index3 >= to) {
                        index3 = to
                        break
                    } else if (byteAt2 != entries[index3].byteAt(depth)) {
                        break
                    } else {
                        index3++
                    }
                }
                // A group of one entry that ends right after this byte stores its value inline.
                // Every other group gets a child node.
                if (index2 + 1 == index3 && depth + 1 == entries[index2].length()) {
                    output.writeInt(values[index2].toInt())
                } else {
                    // endValue is where this child will start: startValue plus the words that
                    // earlier children have already written to otherBuffer.
                    val endValue = startValue + otherBuffer.size / 4
                    // Child references are written as the negated absolute word index of the child
                    // node.
                    output.writeInt(endValue.toInt() * -1)
                    // Children are written into otherBuffer with startValue as their base, so the
                    // indices they hold are absolute too. The buffer is appended only after every
                    // reference of this node.
                    writeLookupTable(startValue, otherBuffer, depth + 1, entries, index2, index3, values)
                }
                index2 = index3
            }
            output.writeAll(otherBuffer)
            return
        }
        // Run node: counts how many bytes from depth onward the first and last entries share. With
        // sorted input, every entry between them shares those bytes as well.
        var commonSteps = 0
        // index3 ends one past the last shared byte, so the shared bytes run from depth until
        // index3.
        var index3 = depth
        for (index in depth until minOf(firstValue.length(), entry2.length())) {
            if (firstValue.byteAt(index) != entry2.byteAt(index)) break
            commonSteps++
            index3++
        }
        // Run layout is -commonSteps, own value, the shared bytes, then one reference. A 2-byte
        // prefix therefore makes a 5-word node, and its child starts 5 words after it.
        val startValue = baseOffset + output.size / 4 + 2 + commonSteps + 1
        output.writeInt(-commonSteps)
        output.writeInt(intValue)
        for (index in depth until index3) {
            output.writeInt(firstValue.byteAt(index).toInt() and 255)
        }
        // A single remaining entry must end exactly after the shared bytes; its value then
        // replaces the child reference.
        if (startSubIndex + 1 == to) {
            if (index3 != entries[startSubIndex].length()) {
                Logger.checkFailed("Check failed.")
                return
            }
            output.writeInt(values[startSubIndex].toInt())
        } else {
            // For example, entries "abc" and "abd" with values 1 and 2 at depth 0 and base 0 write
            // -2, -1, 97, 98, -5, followed by the branch node 2, -1, 99, 100, 1, 2 at word 5.
            val otherBuffer = Buffer()
            // otherBuffer is still empty here, so the reference written is -startValue.
            output.writeInt((otherBuffer.size / 4 + startValue).toInt() * -1)
            writeLookupTable(startValue, otherBuffer, index3, entries, startSubIndex, to, values)
            // The child follows right after the single reference, where startValue points.
            output.writeAll(otherBuffer)
        }
    }

    /**
     * Zero and negative levels are rejected.
     */
    fun requirePositiveParallelism(parallelism: Int) {
        if (parallelism >= 1) {
            return
        }
        Logger.argumentError("Expected positive parallelism level, but got $parallelism")
    }

    // Suspends until the credential state clear ends, sending the request to the provider found
    // for the clear-credential-state type with this activity.
    suspend fun clearCredentialState(activity: Activity) {
        val clearRequest = ClearStateRequest()
        // Stays suspended until the callback resumes it or the coroutine is cancelled;
        // cancellation is passed on through the CancellationSignal.
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            val cancellationSignal = CancellationSignal()
            // The cancellation hook is installed before the provider is called, so a cancellation
            // at any later point reaches the signal's canceller.
            cancellableContinuation.invokeOnCancellation(SignalCanceller(cancellationSignal, 0.toByte()))
            val callback = ClearResultCallback(cancellableContinuation, 8.toByte())
            val receiver = ClearResultReceiver()
            // The lookup is for the clear-credential-state request type; a null result means no
            // provider handles it.
            val provider = ProviderLookup.find(ProviderLookup(activity, 10.toByte()), "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE")
            // A missing clear provider is reported through the same callback as a provider error.
            if (provider == null) {
                callback.onError(ClearError())
            } else {
                provider.onClearCredential(clearRequest, cancellationSignal, receiver, callback)
            }
        }
    }

    // Returns only when the flow completes, after the action for its last value has run to its
    // end.
    suspend fun collectFlow(flow: FlowSource, action: suspend (Any?) -> Unit) {
        // Flow.collectLatest: a new value cancels the action still running for the previous one.
        flow.collectLatest(action)
    }

    /**
     * Tries the hint position first, then a full lookup. A null key, an empty index or a key that
     * is not found all return the hint unchanged.
     */
    fun findIndexOfKey(hint: Int, keyIndex: KeyIndex, key: Any?): Int {
        if (key == null || keyIndex.size() == 0) {
            return hint
        }
        // With keys [a, b, c], hint 1 and key b return 1 without a search; hint 0 and key c fall
        // back to indexOf and give 2.
        if (hint < keyIndex.size() && key == keyIndex.keyAt(hint)) {
            return hint
        }
        val keyIndexOf = keyIndex.indexOf(key)
        return if (keyIndexOf != -1) keyIndexOf else hint
    }

    /**
     * Binary search for the paragraph with start <= offset < end, so paragraphs must be sorted and
     * must not overlap; an offset at the last end gives the last paragraph. An empty list throws
     * from last().
     */
    fun findParagraphIndex(offset: Int, paragraphs: List<ParagraphLine>): Int {
        val lastEnd = paragraphs.last().end
        if (offset > paragraphs.last().end) {
            TextErrors.illegalArgument("Index $offset should be less or equal than last line's end $lastEnd")
        }
        if (offset == lastEnd) {
            return paragraphs.size - 1
        }
        // For paragraphs [0,5) and [5,9), offset 9 equals the last end and gives 1 above. Offset 6
        // first moves start to 1, then matches paragraph 1.
        var start = 0
        var end = paragraphs.size - 1
        var middle: Int
        while (true) {
            if (start <= end) {
                // ushr 1 halves the sum as an unsigned value, so the midpoint stays right even if
                // start + end passes Int.MAX_VALUE.
                val mid = (start + end) ushr 1
                middle = mid
                val p = paragraphs[mid]
                val result = when {
                    p.start > offset -> 1
                    p.end <= offset -> -1
                    else -> 0
                }
                when {
                    result < 0 -> start = mid + 1
                    result > 0 -> end = mid - 1
                    else -> break
                }
            } else {
                // A miss gives -(insertion point + 1), which is always negative and so ends in the
                // range error below.
                middle = -(start + 1)
                break
            }
        }
        return if (middle in 0 until paragraphs.size) middle else {
            val size = paragraphs.size
            val value = JoinHelpers.joinToString(paragraphs, null, ParagraphLabel(21.toByte()), 31)
            TextErrors.illegalArgument("Found paragraph index $middle should be in range [0, $size).\nDebug info: index=$offset, paragraphs=[$value]")
            middle
        }
    }

    /**
     * Same search on top and bottom: returns the line with top <= offset < bottom, else
     * -(insertion point + 1). Lines [0,10) and [10,20) with offset 25 give -3.
     */
    fun findLineIndex(offset: Int, lines: List<ParagraphLine>): Int {
        var start = 0
        var end = lines.size - 1
        while (start <= end) {
            val mid = (start + end) ushr 1
            val current = lines[mid]
            // An offset equal to a line's bottom falls to the next line: with [0,10) and [10,20),
            // offset 10 gives 1.
            val result = when {
                current.top > offset -> 1
                current.bottom <= offset -> -1
                else -> 0
            }
            when {
                result < 0 -> start = mid + 1
                result > 0 -> end = mid - 1
                else -> return mid
            }
        }
        return -(start + 1)
    }

    fun findIndexByOffset(lines: ArrayList<ParagraphLine>, offset: Float): Int {
        // Offsets at or left of 0 map to the first line, and offsets at or past the last right
        // edge map to the last line. Only offsets in a gap between lines return negative. An empty
        // list throws from last() unless offset <= 0.
        if (offset <= 0f) {
            return 0
        }
        if (offset >= lines.last().right) {
            return lines.size - 1
        }
        // For lines [0,50) and [60,100), offset 55 matches neither: start ends at 1 and the result
        // is -2.
        var start = 0
        var end = lines.size - 1
        while (start <= end) {
            val mid = (start + end) ushr 1
            val current = lines[mid]
            val result = when {
                current.left > offset -> 1
                current.right <= offset -> -1
                else -> 0
            }
            when {
                result < 0 -> start = mid + 1
                result > 0 -> end = mid - 1
                else -> return mid
            }
        }
        return -(start + 1)
    }

    /**
     * Walks from the paragraph holding the range start up to the first line that begins at or
     * after the range end, skipping lines whose start equals their end.
     */
    fun forEachLineInRange(lines: ArrayList<ParagraphLine>, range: Long, action: (ParagraphLine) -> Unit) {
        for (index in findParagraphIndex(PackedRange.start(range), lines) until lines.size) {
            val currentLine = lines[index]
            if (currentLine.start >= PackedRange.end(range)) {
                return
            }
            // For lines [0,5), [5,5) and [5,9) with range 2 to 7, the first and third lines reach
            // action and the empty middle one is skipped.
            if (currentLine.start != currentLine.end) {
                action(currentLine)
            }
        }
    }

    /**
     * Built on first access and cached in editIconCache, so later reads return the same vector.
     * Coordinates use a 24 by 24 viewport.
     */
    @get:JvmStatic
    @get:JvmName("editIcon")
    val editIcon: ImageVectorCache
        get() {
            editIconCache?.let { return it }
            // The builder gets the name "Filled.Edit" and a 24 by 24 size and viewport, and it
            // draws two closed subpaths with one black fill.
            val icon = ImageVectorBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = Defaults.fillType
            val fillColor = SolidFill(ColorValue.black)
            val groupBuilder = VectorPathBuilder(1.toByte())
            groupBuilder.moveTo(3.0f, 17.25f)
            groupBuilder.verticalLineTo(21.0f)
            groupBuilder.horizontalLineToRelative(3.75f)
            groupBuilder.lineTo(17.81f, 9.94f)
            groupBuilder.lineToRelative(-3.75f, -3.75f)
            groupBuilder.lineTo(3.0f, 17.25f)
            groupBuilder.close()
            // The second subpath starts at (20.71, 7.04) and is drawn with relative lines and
            // curves from there.
            groupBuilder.moveTo(20.71f, 7.04f)
            groupBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            groupBuilder.lineToRelative(-2.34f, -2.34f)
            groupBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            groupBuilder.lineToRelative(-1.83f, 1.83f)
            groupBuilder.lineToRelative(3.75f, 3.75f)
            groupBuilder.lineToRelative(1.83f, -1.83f)
            groupBuilder.close()
            ImageVectorBuilder.addPath(icon, groupBuilder.nodes, fillColor)
            val pathData = icon.build()
            // Stored before returning, so the next read takes the early return above.
            editIconCache = pathData
            return pathData
        }

    /**
     * An empty list returns quietly, while a null first item throws NullPointerException before
     * finish is reached.
     */
    fun ensureFirstItemNotNull(parameters: List<Any?>) {
        val iterator = parameters.iterator()
        if (!iterator.hasNext()) {
            return
        }
        // Only the first item is checked; nulls further on pass.
        iterator.next()!!
        Autofill.finish()
    }

    // Only the key code is converted; meta state and action do not affect the result.
    fun keyEventToKey(event: KeyEvent): Long = Utilities.fromNativeKeyCode(event.keyCode)

    /**
     * Returns null unless the holder's value is a ValueHolder.
     */
    fun unwrapValue(acc: Holder): Any? {
        val v = acc.value()
        val holder = if (v is ValueHolder) v else null
        return holder?.current
    }

    fun getOrDefaultCopy(state: MutablePreferences, key: Key, defaultValue: Serializable): Any {
        // A stored value of any other type is returned as is, and defaultValue is returned
        // uncopied, even when it is a byte array.
        val value = state.asMap()[key]
        // Byte arrays are returned as copies so callers cannot change the stored array. A missing
        // value gives defaultValue.
        return if (value is ByteArray) value.copyOf(value.size) else value ?: defaultValue
    }

    fun getMessagingPrefs(context: Context): SharedPreferences {
        // Falls back to the given context when applicationContext is null; mode 0 is
        // Context.MODE_PRIVATE.
        val appContext = context.applicationContext ?: context
        return appContext.getSharedPreferences("com.google.firebase.messaging", 0)
    }
}
