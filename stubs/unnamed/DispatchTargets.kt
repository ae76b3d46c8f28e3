// Stand-ins for the library targets DispatchRunnable's library cases reach under minified names:
// Compose ui content capture (x8, z8), androidx.lifecycle/activity (i60, xq2, LifecycleAdapter),
// firebase-components (at2, x33, l21, m32), Credential Manager callbacks (df0, if0, ye0, qc1,
// rc1, sc1, g83), firebase-common's thread factory (fg0), fragment transitions (nt3, zm0, y91),
// futures (b1, dd3, fo0, lz3) and small handler interfaces. They carry what the cases read; no
// Play services, fragments or translation exist here.
package unnamed

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.View

class z8

object x8 {
    /** onVirtualViewTranslationResponses: nothing is translated here. */
    @JvmStatic fun b(owner: z8, responses: LongSparseArray<*>) {}
}

interface ResourceGuard {
    fun release()
}

/** A lifecycle: a adds an observer. */
class ObserverRegistry {
    val observers = ArrayList<Any>()

    fun a(observer: Any) {
        observers += observer
    }
}

interface i60 {
    val lifecycle: ObserverRegistry
}

class xq2

class LifecycleAdapter(val observer: xq2, val owner: i60, val kind: Byte)

fun interface x33 {
    fun get(): Any?
}

interface l21

/** OptionalProvider: a the pending handler, b the provider (d while unset). */
class at2 {
    @JvmField var a: l21? = null
    @JvmField var b: Any? = d

    companion object {
        @JvmField val d = Any()
    }
}

/** LazySet: a the providers queued, b the values once resolved. */
class m32 {
    @JvmField val a = HashSet<x33>()
    @JvmField var b: MutableSet<Any?>? = null
}

open class qc1
class rc1 : Exception()
class sc1 : Exception()
class g83(@JvmField val g: Any?)

/** A credential request's callback: g the failure, onResult the response. */
interface CredentialCallback {
    fun g(error: Any?)
    fun onResult(response: qc1)
}

interface df0 {
    fun c(): CredentialCallback
}

interface if0 {
    fun c(): CredentialCallback
}

interface ye0 : CredentialCallback

class fg0(@JvmField val c: Int, @JvmField val d: StrictMode.ThreadPolicy?)

class zm0

interface nt3 {
    fun c(info: zm0)
}

object y91 {
    @JvmStatic fun b(view: View, rect: Rect) {
        view.getGlobalVisibleRect(rect)
    }
}

class fo0

/** A future's value slot. */
interface FutureValues {
    fun k(future: fo0, expected: Any?, value: Any?): Boolean
}

object b1 {
    @JvmField val m = Any()
    @JvmField val l: FutureValues = object : FutureValues {
        override fun k(future: fo0, expected: Any?, value: Any?) = true
    }

    @JvmStatic fun c(future: fo0) {}
}

abstract class dd3 {
    @JvmField var h: Any? = null
    abstract fun w(error: Exception)
}

interface lz3 {
    fun b(result: Any?)
    fun a(error: Exception)
}

interface IntentHandler {
    fun handle(intent: Intent)
}

interface Tracker {
    fun handle(event: Event)
}

interface TokenSource {
    fun fetchToken(): Any?
}

interface FontCallback {
    fun apply(typeface: Typeface)
}

class Message

interface MessageHandler {
    fun handle(message: String)
    fun dispatch(message: Message)
}
