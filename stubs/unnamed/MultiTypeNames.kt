// Stand-ins for the library pieces MultiTypeHolder's merged kinds use (Compose layout and lazy
// lists, Coil's memory cache and request service, Firebase installations, datatransport, the
// OkHttp engine's timeouts, firebase-encoders), called members only.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.node.LayoutNode
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Roles MultiTypeHolder serves.
interface BitmapCache { fun put(key: CacheKey, bitmap: Bitmap, map: Map<*, *>); fun lookup(key: CacheKey): CachedValue?; fun trimMemory(level: Int) }
/** SaverScope-taking save (Saver.save). */
interface RuntimeHook { fun call(scope: CallScope, value: Any?): Any? }
interface CancelHandle { fun cancel() }
/** LazyLayoutItemReusePolicy. */
interface SlotReusePolicy { fun retainSlots(slotIds: SlotIdSet); fun areCompatible(a: Any?, b: Any?): Boolean }

// Compose: MutableVector, modifier nodes, snapshots, lazy-layout slot ids, ToolbarRequester.
class ObjectVector(@JvmField var items: Array<Any?>) {
    @JvmField var size = 0
    fun add(item: Any?) { if (size == items.size) items = items.copyOf(size * 2); items[size++] = item }
    fun clear() { items.fill(null, 0, size); size = 0 }
}
open class ModifierNode { @JvmField var kindMask = 0; @JvmField var aggregateMask = 0; @JvmField var child: ModifierNode? = null }
open class DelegateHolder : ModifierNode() { @JvmField var firstDelegate: ModifierNode? = null }
interface PlacementAware { fun onPlaced(coordinates: NodeCoordinator) }
object NodeUtils {
    @JvmStatic fun coordinatorOf(node: Any?, mask: Int) = NodeCoordinator()
    /** MutableVector.removeAt(lastIndex), or null for an absent or empty stack. */
    @JvmStatic fun pop(stack: ObjectVector?): ModifierNode? = if (stack == null || stack.size == 0) null else (stack.items[--stack.size] as ModifierNode).also { stack.items[stack.size] = null }
}
/** Orders layout nodes by depth. */
object NodeDepthOrder : Comparator<Any?> { override fun compare(a: Any?, b: Any?) = (a as LayoutNode).depth.compareTo((b as LayoutNode).depth) }
class SnapshotFrame { fun readObserver(): Action? = null }
/** Snapshot.current / makeCurrentNonObservable / restoreNonObservable: the stand-in has no snapshots. */
object Snapshots {
    @JvmStatic fun current(): SnapshotFrame? = null
    @JvmStatic fun enterUnobserved(frame: SnapshotFrame?): SnapshotFrame? = frame
    @JvmStatic fun restore(frame: SnapshotFrame?, previous: SnapshotFrame?, observer: Action?) {}
}
interface PixelScale : ScreenDensity { fun toPixels(dp: Float): Float = dp * density }
interface TaskScope : CoroutineScope
class VectorValue(@JvmField val value: Float)
object Converters {
    @JvmField val FLOAT = ContentPair(object : Action { override fun invoke(value: Any?) = VectorValue(value as Float) }, object : Action { override fun invoke(value: Any?) = (value as VectorValue).value })
}
/** The scroll-delta animation toward 0; without a frame clock it ends there at once. */
class ScrollTask(private val holder: MultiTypeHolder, completion: Continuation<*>?, kind: Byte) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? { (holder.slotB as AnimState).valueState.value = 0f; return Unit }
}
/** The toolbar show job; the stand-in has no toolbar to show. */
class ShowBlock(node: ToolbarNode, host: ToolbarHost, completion: Continuation<*>?, kind: Byte) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}
fun interface ContentTypeResolver { fun contentTypeOf(slotId: Any?): Any? }
/** MutableObjectIntMap: key index and values by index. */
class CountMap {
    private val keys = ArrayList<Any?>()
    @JvmField var values = IntArray(8)
    fun clear() = keys.clear()
    fun indexOf(key: Any?) = keys.indexOf(key)
    fun set(value: Int, key: Any?) {
        var i = keys.indexOf(key)
        if (i < 0) { i = keys.size; keys.add(key); if (i >= values.size) values = values.copyOf(i * 2) }
        values[i] = value
    }
}
object EmptyMaps { @JvmField val EMPTY = CountMap() }
/** A linked set: links hold the next index in bits 31-61, Int.MAX_VALUE ends the list. */
class LinkedSet { @JvmField var elements = arrayOfNulls<Any>(0); @JvmField var links = LongArray(0); @JvmField var head = Int.MAX_VALUE }
class SlotIdSet(@JvmField val ids: LinkedSet) {
    fun remove(id: Any?) {
        var prev = -1
        var i = ids.head
        while (i != Int.MAX_VALUE && ids.elements[i] != id) { prev = i; i = ((ids.links[i] shr 31) and 0x7fffffffL).toInt() }
        if (i == Int.MAX_VALUE) return
        val next = ids.links[i] and (0x7fffffffL shl 31)
        if (prev < 0) ids.head = (next shr 31).toInt() else ids.links[prev] = (ids.links[prev] and (0x7fffffffL shl 31).inv()) or next
        ids.elements[i] = null
    }
}
object ValueChecks { @JvmStatic fun same(a: Any?, b: Any?) = a == b }
class PointerEntry(@JvmField val id: Long, @JvmField val pressed: Boolean)
object IdChecks { @JvmStatic fun matches(a: Long, b: Long) = a == b }
class NodeState
enum class InitState { Uninitialized }
object StateErrors { @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message) }
interface ToolbarHost
object ToolbarKeys { @JvmField val HOST_KEY = Any() }
class ToolbarNode(private val scope: CoroutineScope) { @JvmField var isAttached = false; @JvmField var showJob: Job? = null; fun scope() = scope }
/** TraversableNode's findNearestAncestor; the stand-in has no node tree. */
object SizeDimension { @JvmStatic fun findAncestor(node: Any?, key: Any?): Any? = null }
class ItemRegistry
class TickSource(kind: Byte)
class CancelState(value: Int) : AtomicInteger(value) { override fun toByte() = toInt().toByte(); override fun toShort() = toInt().toShort() }
class TaskCounter(value: Int) : AtomicInteger(value) { override fun toByte() = toInt().toByte(); override fun toShort() = toInt().toShort() }
fun interface CancelAction { fun invoke() }
/** WindowInsetsAnimationCompat.BoundsCompat's insets. */
class EdgeInsets(private val insets: android.graphics.Insets) {
    override fun toString() = insets.toString()
    companion object { @JvmStatic fun of(insets: android.graphics.Insets) = EdgeInsets(insets) }
}

// Saver (SerializerHolder): save is the animation's value, restore wraps it again.
interface CallScope
fun interface PairFunction { fun invoke(scope: CallScope, value: Any?): Any? }
class SaveFunction(kind: Byte) : PairFunction { override fun invoke(scope: CallScope, value: Any?): Any? = (value as SerializerHolder).source.value }
class RestoreFunction(kind: Byte) : Action { override fun invoke(value: Any?): Any? = SerializerHolder(AnimationHost(value as Float)) }

// Coil: LruCache, memory cache entries, ImageRequest / Options, hardware bitmap gates.
open class LruStore(@JvmField var maxSize: Int) {
    @JvmField val lock = Any()
    @JvmField var size = 0
    private val map = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
    protected open fun sizeOf(key: Any?, value: Any?) = 1
    fun get(key: Any?) = synchronized(lock) { map[key] }
    fun put(key: Any?, value: Any?) {
        synchronized(lock) { size += sizeOf(key, value); map.put(key, value)?.let { size -= sizeOf(key, it) } }
        trimToSize(maxSize)
    }
    fun remove(key: Any?) = synchronized(lock) { map.remove(key)?.also { size -= sizeOf(key, it) } }
    fun trimToSize(max: Int) = synchronized(lock) {
        val it = map.entries.iterator()
        while (size > max && it.hasNext()) { val e = it.next(); size -= sizeOf(e.key, e.value); it.remove() }
    }
}
class BitmapLruStore(maxSize: Int, owner: MultiTypeHolder) : LruStore(maxSize) { override fun sizeOf(key: Any?, value: Any?) = (value as CacheEntry).size }
class CacheKey(@JvmField val key: String)
class CacheEntry(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>, @JvmField val size: Int)
class CachedValue(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>)
interface WeakBitmapCache { fun put(key: CacheKey, bitmap: Bitmap, map: Map<*, *>, size: Int) }
class ExtrasKey
object RequestDefaults {
    @JvmField val KEY = ExtrasKey()
    @JvmStatic fun allowInexactSize(request: PayloadHolder) = request.allowInexactSize
}
class MissingDataException : RuntimeException("The request's data is null.")
class ErrorResult(@JvmField val image: Any?, @JvmField val request: PayloadHolder, @JvmField val throwable: Throwable)
enum class ScaleMode { FILL, FIT }
enum class AccessPolicy(@JvmField val readEnabled: Boolean) { ENABLED(true), DISABLED(false) }
class PayloadHolder(
    @JvmField val context: Context, @JvmField val extras: ExtrasKey, @JvmField val bitmapConfig: Bitmap.Config, @JvmField val allowHardware: Boolean,
    @JvmField val allowRgb565: Boolean, @JvmField val allowInexactSize: Boolean, @JvmField val scale: ScaleMode, @JvmField val headers: Any?, @JvmField val tags: Any?,
    @JvmField val params: Any?, @JvmField val memoryPolicy: AccessPolicy, @JvmField val diskPolicy: AccessPolicy, @JvmField val networkPolicy: AccessPolicy)
class DecodeOptions(
    @JvmField val context: Context, @JvmField val config: Bitmap.Config, @JvmField val size: SelectionRange, @JvmField val scale: ScaleMode,
    @JvmField val allowInexactSize: Boolean, @JvmField val allowRgb565: Boolean, @JvmField val headers: Any?, @JvmField val tags: Any?, @JvmField val params: Any?,
    @JvmField val memoryPolicy: AccessPolicy, @JvmField val diskPolicy: AccessPolicy, @JvmField val networkPolicy: AccessPolicy)
interface HardwareGate { fun allowsHardware(size: SelectionRange): Boolean; fun hardwareAvailable(): Boolean }
open class FixedGate(private val allowed: Boolean) : HardwareGate {
    override fun allowsHardware(size: SelectionRange) = allowed
    override fun hardwareAvailable() = allowed
}
/** The SDK 26/27 gate (a file-descriptor limit in Coil); the stand-in has no limit. */
class GateVariant(kind: Byte) : FixedGate(true)
object DeviceFlags { @JvmField val HARDWARE_BLOCKED = false }
/** NetworkObserver: online unless told otherwise. */
open class SystemMonitor { @JvmField var online = true; open fun refresh() {} }
interface SuspendInvoker

// OkHttp engine: the request, its timeouts and the errors it raises.
class RequestUrl(private val url: String) { override fun toString() = url }
class TimeoutSettings(@JvmField val connectTimeout: Long?)
class RequestData(@JvmField val url: RequestUrl, private val timeouts: TimeoutSettings?) { fun timeoutSettings() = timeouts }
class WrappedIoException(cause: Throwable?) : IOException(cause)
class ConnectTimeoutError(message: String, cause: Throwable?) : IOException(message, cause)
class LogSink
object TimeoutErrors {
    @JvmField val LOG = LogSink()
    @JvmStatic fun wrap(request: RequestData, cause: IOException): IOException = java.net.SocketTimeoutException("Socket timeout has expired [url=${request.url}]").apply { initCause(cause) }
}

// Firebase installations and datatransport.
/** FirebaseApp (AppContext) with its Android context. */
class AppHandle(@JvmField val context: Context, name: String, components: ComponentRegistry) : AppContext(name, components) {
    fun persistenceKey() = name
    fun ensureAlive() {}
}
class InstallationEntry(@JvmField val fid: String?, @JvmField val status: Int, @JvmField val authToken: String?, @JvmField val refreshToken: String?,
    @JvmField val expiresInSecs: Long, @JvmField val tokenCreationEpochInSecs: Long, @JvmField val fisError: String?) {
    companion object { @JvmField val DEFAULT_CODE = 0 }
}
/** RegistrationStatus (1-5) by ordinal. */
object StatusCodes {
    @JvmStatic fun valuesOf(count: Int) = IntArray(count) { it + 1 }
    @JvmStatic fun indexOf(status: Int) = status - 1
}
object Errors { @JvmStatic fun missingProperties(prefix: String, names: StringBuilder): Nothing = throw IllegalStateException(prefix + names) }
object NullErrors { @JvmStatic fun raise(message: String): Nothing = throw NullPointerException(message) }
fun interface LazyValue { fun get(): Any? }
class ContextFactory
class BackendLookup(@JvmField val context: Context, @JvmField val factory: ContextFactory)
class SystemTime : Clock()
class SchedulingConfig { companion object { @JvmField val DEFAULT = SchedulingConfig() } }
interface EventScheduler
class RuntimeCore(@JvmField val wallClock: SystemTime, @JvmField val clock: TickSource, @JvmField val config: SchedulingConfig, @JvmField val scheduler: EventScheduler, @JvmField val hook: RuntimeHook)

// firebase-encoders.
class EncodingContext(@JvmField val output: ByteArrayOutputStream, @JvmField val encoders: HashMap<*, *>, @JvmField val valueEncoders: HashMap<*, *>)
interface TypeEncoder { fun writeTo(value: Any?, context: EncodingContext) }
interface ObjectValueEncoder : TypeEncoder
class EncodingError(message: String) : RuntimeException(message)
