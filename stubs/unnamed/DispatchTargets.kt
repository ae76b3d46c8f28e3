// Stand-ins for the library targets DispatchRunnable's library cases reach: Compose ui content
// capture (ViewTranslationHelperMethods, AndroidContentCaptureManager), androidx.lifecycle/activity
// (LifecycleOwner, OnBackPressedDispatcher, LifecycleAdapter), firebase-components (OptionalProvider,
// DeferredHandler, LazySet; their providers are ValueSuppliers), Credential Manager callbacks
// (CredentialManagerCallback, the Play services controllers CredentialController and
// CredentialFlowController with the response and errors they hand over; a captured error comes in
// kotlin's Ref.ObjectRef), firebase-common's CustomThreadFactory, fragment transitions (Operation,
// TransitionEffect, FragmentTransitionImpl), futures (AbstractResolvableFuture, ResolvableFuture,
// FutureCompleter, TaskCompletionSource) and small handler interfaces. They carry what the cases
// read; no Play services, fragments or translation exist here.
package unnamed

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.View

class AndroidContentCaptureManager

object ViewTranslationHelperMethods {
    /** Applies translated texts: nothing is translated here. */
    @JvmStatic fun doTranslation(owner: AndroidContentCaptureManager, responses: LongSparseArray<*>) {}
}

interface ResourceGuard {
    fun release()
}

/** A lifecycle: addObserver adds an observer. */
class ObserverRegistry {
    val observers = ArrayList<Any>()

    fun addObserver(observer: Any) {
        // Only stored here, while androidx Lifecycle.addObserver also replays events to the new
        // observer up to the current state.
        observers += observer
    }
}

interface LifecycleOwner {
    val lifecycle: ObserverRegistry
}

class OnBackPressedDispatcher

class LifecycleAdapter(val observer: OnBackPressedDispatcher, val owner: LifecycleOwner, val kind: Byte)

interface DeferredHandler

/** OptionalProvider: handler the pending handler, delegate the provider (EMPTY_PROVIDER while unset). */
class OptionalProvider {
    @JvmField var handler: DeferredHandler? = null
    @JvmField var delegate: Any? = EMPTY_PROVIDER

    companion object {
        @JvmField val EMPTY_PROVIDER = Any()
    }
}

/** LazySet: providers the providers queued, actualSet the values once resolved. */
class LazySet {
    @JvmField val providers = HashSet<ValueSupplier>()
    @JvmField var actualSet: MutableSet<Any?>? = null
}

/** The response a credential controller hands to its callback's onResult. */
open class ControllerResponse
/** An error both credential controllers hand to their callback. */
class CredentialRequestException : Exception()
/** An error only CredentialFlowController hands to its callback. */
class CredentialFlowException : Exception()

/** A credential request's callback: onError the failure, onResult the response. */
interface CredentialCallback {
    fun onError(error: Any?)
    fun onResult(response: ControllerResponse)
}

/** A Play services credential controller: getCallback gives the request's callback. */
interface CredentialController {
    fun getCallback(): CredentialCallback
}

/** A second Play services credential controller, which also hands over a CredentialFlowException. */
interface CredentialFlowController {
    fun getCallback(): CredentialCallback
}

/** Credential Manager's callback, as the Play services provider calls it. */
interface CredentialManagerCallback : CredentialCallback

/** firebase-common's thread factory: each thread runs at priority under policy. */
class CustomThreadFactory(@JvmField val priority: Int, @JvmField val policy: StrictMode.ThreadPolicy?)

/** A fragment transition's effect. */
class TransitionEffect

/** A fragment special-effects operation. */
interface Operation {
    fun completeEffect(info: TransitionEffect)
}

object FragmentTransitionImpl {
    @JvmStatic fun getBoundsOnScreen(view: View, rect: Rect) {
        // Takes the clipped visible rect, while the real helper maps the whole view's bounds to
        // screen coordinates.
        view.getGlobalVisibleRect(rect)
    }
}

class ResolvableFuture

/** A future's value slot. */
interface FutureValues {
    fun casValue(future: ResolvableFuture, expected: Any?, value: Any?): Boolean
}

/** AbstractResolvableFuture's statics: NULL stands for a null value, complete finishes a future. */
object AbstractResolvableFuture {
    @JvmField val NULL = Any()
    @JvmField val ATOMIC_HELPER: FutureValues = object : FutureValues {
        // Always reports success and stores nothing, unlike a real compare-and-set, which fails
        // when the slot no longer holds expected.
        override fun casValue(future: ResolvableFuture, expected: Any?, value: Any?) = true
    }

    /**
     * Does nothing here, while the real complete wakes waiting threads and runs the future's
     * listeners.
     */
    @JvmStatic fun complete(future: ResolvableFuture) {}
}

/** Completes a future: future the future it sets, setException its failure. */
abstract class FutureCompleter {
    @JvmField var future: Any? = null
    abstract fun setException(error: Exception)
}

interface TaskCompletionSource {
    fun setResult(result: Any?)
    fun setException(error: Exception)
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
