// Compose stand-in's pieces for the library lambdas of FunctionDispatcher: the types they cast to
// and the keys and values they read. Nothing in a job runs them.
package unnamed

import android.content.Context

/** A measure pass's state; status 2 is the one kind 0 tests for. */
class MeasureState(@JvmField val status: Int)

/** The input kind 2 casts before it answers true. */
class LineInput
/** What kinds 3 and 6 hand to ValueMapper.map. */
class MappableValue
/** What kind 4 hands back unchanged. */
class PassThroughValue
/** The input kinds 11, 25 and 26 ignore. */
class NoOpInput
open class Bean
/** The Bean kind 12 answers false for. */
class ExcludedBean : Bean()
class Wrapper(@JvmField val text: String)

object ValueMapper {
    @JvmStatic
    fun map(value: MappableValue): Any = value
}

/** LocalContext and LocalConfiguration. */
class ContextKey(factory: () -> Any?) : CompositionLocalKey(factory)

object ContextKeys {
    @JvmField val context = AndroidLocals.context
    @JvmField val observed = ContextKey { AppContextHolder.appContext.resources.configuration }
}

/** A semantics property receiver: the properties set on a node. */
class SemanticsPropertyReceiver {
    val properties = LinkedHashMap<SemanticsKey, Any?>()

    fun set(key: SemanticsKey, value: Any?) {
        properties[key] = value
    }
}

object SemanticsProperties {
    @JvmField val InvisibleToUser = SemanticsKey("InvisibleToUser")
    @JvmField val IsTraversalGroup = SemanticsKey("IsTraversalGroup")
}

/** A key-value writer with its size packed in a long. */
class DataWriter {
    private val values = LinkedHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }

    fun size(): PackedSizeValue = PackedSizeValue(values.size.toLong() shl 32)
}

class PackedSizeValue(private val value: Long) {
    fun asLong() = value
}

class Builder {
    private val values = LinkedHashMap<Any, Any?>()

    fun put(key: Any, value: Any?) {
        values[key] = value
    }
}

object Flags {
    @JvmField val key = Any()
}

object Flags2 {
    @JvmField val key = Any()
}

class SuspendHandler(val arity: Int, val completion: Any?)

class SuspendCallback(val arity: Int, val completion: Any?, val kind: Byte)

/** Foundation's bring-into-view defaults: TV's pivot spec, else the standard one. */
object TvDefaults {
    @JvmField val VALUE = Any()
}

object StandardDefaults {
    @JvmField val VALUE = Any()
}

object DefaultsProvider

/** DisposableEffect's start: nothing to do in the stand-in. */
object DisposableEffects {
    @JvmStatic
    fun start(owner: Owner) = Unit
}
