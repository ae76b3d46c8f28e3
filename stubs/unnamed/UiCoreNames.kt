// Library pieces that the merged UI-core classes (ShareIntentLambda, UiActionHandler, StateValueProvider,
// UiUtils, ContentLambda, AttachmentSuspendLambda, SelectionPopupLambda) reach in their library kinds,
// under the tree's names: Compose node and popup internals, foundation's text key input, ktor's OkHttp
// engine config, Material3 theme pieces, kotlinx.coroutines' launch. They carry what the kinds read.
@file:Suppress("unused", "UNUSED_PARAMETER")
package unnamed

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

/** lifecycle's viewModelScope (ll4.q) and Material3's OutlinedButton. */
object ColorTools {
    @JvmStatic fun scopeOf(viewModel: fg4): CoroutineScope = ll4.q(viewModel)
}

object Checks {
    @JvmStatic fun throwUninitializedProperty(name: String): Nothing = throw kotlin.UninitializedPropertyAccessException("lateinit property $name has not been initialized")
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
object ResultUtilsKt { @JvmStatic fun consume(scope: Any?, key: LocalKey?): Any? = null }
object UiLocals { @JvmField val density = CompositionLocalKey({ null }) }
object ConfigLocals { @JvmField val config = CompositionLocalKey({ null }) }
class ContextConfig(@JvmField val value: Any?, @JvmField val options: Any?)
class PlatformEnvironment(val context: Context?, val density: ScreenDensity?, val value: Any?, val options: Any?)
class ShareInfo { fun isEmpty() = true }
abstract class PopupView(context: Context) : android.view.View(context) { fun invalidateView() = invalidate() }
class Keyframe { @JvmField var easing: Easings? = null }
class KeyframesBuilder { @JvmField var durationMillis = 300; fun at(value: Any?, timeMillis: Int) = Keyframe() }

class PropertyRef
object Palettes { @JvmField val colors = arrayOf(PropertyRef(), PropertyRef()) }
class Scheme
object ColorSchemes { @JvmField val DARK = Scheme() }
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
class HttpClientSettings(builder: HttpClientSettingsBuilder) : HttpClientSettingsBuilder()
class DispatchVariant(kind: Byte)
class PluginKey
object TimeoutPlugin { @JvmField val key = PluginKey() }
object Durations { @JvmStatic fun checkDuration(millis: Long): Int = millis.toInt() }
object CollectionUtils {
    @JvmStatic fun addAll(target: MutableCollection<Any?>, items: Iterable<Any?>) = target.addAll(items)
}
abstract class TapGestureNode { abstract fun getCoroutineScope(): CoroutineScope }
interface GestureHandler
object LocalGestureHandler { @JvmField val key = CompositionLocalKey({ null }) }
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
    companion object { @JvmStatic fun copy(s: TextFieldState, text: AnnotatedText?, selection: Long, mask: Int) = TextFieldState(text, selection) }
}
class TextFieldKeyInput(@JvmField val state: TextFieldState, @JvmField val onValueChange: Action) {
    @JvmField val preparedSelectionState = PreparedSelectionState()
    @JvmField var editable = true
    @JvmField val deadKeyCombiner = DeadKeyCombiner()
    @JvmField val offsetMapping: Any? = null
    @JvmField val layoutState = LayoutStateHolder()
    @JvmField val sessionTracker = SessionTracker()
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
