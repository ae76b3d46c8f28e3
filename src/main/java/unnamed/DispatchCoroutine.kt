/*
 * Runs one of three suspend bodies through a single hand-written state machine, picked by kind.
 * create builds a fresh instance with label 0 for each call, and invoke runs it at once through
 * invokeSuspend. Before each suspending call, label records where to resume. When the coroutine
 * resumes, invokeSuspend switches on kind and then label to re-enter at that point. Kind 0 loops
 * over a MagnifierNode, alternating frame waits and channel receives. Kind 1 runs one of two steps
 * on a TwoStepNode. Other kinds run the node's pointer input handler once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope

/**
 * One state machine shared by three targets, chosen by kind: 0 means MagnifierNode, 1 means
 * TwoStepNode, and any other value means SuspendingPointerInputModifierNodeImpl. create casts
 * target to the type that kind names, so a kind that does not match its target throws ClassCastException.
 */
class DispatchCoroutine(
    val target: CoroutineModifierNode,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * Resume point: 0 before the first run, 1 after a channel receive or the first step, 2 after a
     * frame wait, the second step or the handler. Any other value takes the warn branch.
     */
    private var label: Byte = 0

    /**
     * The object argument is ignored. The copy gets the same target and a kind constant matching
     * its branch, and it starts with label 0.
     */
    override fun create(`object`: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind.toInt()) {
            0 -> DispatchCoroutine(target as MagnifierNode, completion, 0.toByte())
            1 -> DispatchCoroutine(target as TwoStepNode, completion, 1.toByte())
            else -> DispatchCoroutine(target as SuspendingPointerInputModifierNodeImpl, completion, 2.toByte())
        }

    /**
     * p1 is cast only to check its type, since create does not read it. p2 becomes the completion
     * that receives the final result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return when (kind.toInt()) {
            0 -> {
                // The first kind loops forever and never completes normally.
                (create(scope, completion) as DispatchCoroutine).invokeSuspend(Result.success(Unit))
                // Kind 0 only leaves invokeSuspend by suspending or throwing, so the caller gets
                // COROUTINE_SUSPENDED either way.
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            // Returns Unit if the step finished without suspending, otherwise COROUTINE_SUSPENDED.
            1 -> (create(scope, completion) as DispatchCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as DispatchCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * On resume, $result holds the outcome of the call that suspended. throwOnFailure rethrows its
     * exception before any further work.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                // Re-read from target on every resume, because nothing else survives a suspension
                // except label.
                val currentReader = target as MagnifierNode
                when (label.toInt()) {
                    0 -> {
                        Results.throwOnFailure(`$result`)
                        // A null drawSignalChannel skips the wait and goes straight to the loop.
                        val channel = currentReader.drawSignalChannel
                        if (channel != null) {
                            // Set before receive so that a suspended receive resumes into case 1.
                            label = 1
                            if (channel.receive(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // The received value is discarded, and execution drops into the loop.
                    1 -> Results.throwOnFailure(`$result`)
                    // Resumed after the frame wait. It repeats the loop's order: updateContent on
                    // magnifier, then wait on drawSignalChannel.
                    2 -> {
                        Results.throwOnFailure(`$result`)
                        (currentReader.magnifier as PlatformMagnifier?)?.updateContent()
                        val channel = currentReader.drawSignalChannel
                        if (channel != null) {
                            label = 1
                            if (channel.receive(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                        }
                    }
                    else -> {
                        // Only reached with a label this kind never sets. It returns null instead
                        // of Unit.
                        warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // On each pass, if magnifier is set, wait for a frame and call its updateContent, then wait
                // on drawSignalChannel if it is set.
                while (true) {
                    // Checked on each pass. A null magnifier skips both the frame wait and
                    // updateContent.
                    if (currentReader.magnifier != null) {
                        // Resuming with label 2 runs case 2, which repeats what follows withFrame
                        // here: updateContent, then the channel wait.
                        label = 2
                        // The clock comes from this coroutine's context. The frame callback's
                        // result is not used, only the fact that a frame passed.
                        if (frameClockOf(context).withFrame(FrameClockCallback(FrameTickCallback(16.toByte()), 1.toByte()), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        (currentReader.magnifier as PlatformMagnifier?)?.updateContent()
                    }
                    // Read fresh on each pass, since the node's channel may change between passes.
                    val channel = currentReader.drawSignalChannel
                    if (channel != null) {
                        label = 1
                        if (channel.receive(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                }
            }
            1 -> {
                when (label.toInt()) {
                    0 -> {
                        Results.throwOnFailure(`$result`)
                        val toggle = target as TwoStepNode
                        // takeSecondStep picks runFirstStep (label 1) or runSecondStep (label 2). Either
                        // one returns Unit at once if it does not suspend.
                        if (!toggle.takeSecondStep) {
                            // Set before the call so that a suspended first step resumes into case
                            // 1.
                            label = 1
                            if (toggle.runFirstStep(this) != CoroutineSingletons.COROUTINE_SUSPENDED) {
                                // The step completed synchronously, so the coroutine finishes here
                                // with Unit.
                                return Unit
                            }
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        label = 2
                        if (toggle.runSecondStep(this) != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    // Either step resumed. After the failure check, control reaches the return of
                    // Unit below.
                    1, 2 -> Results.throwOnFailure(`$result`)
                    else -> {
                        warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val resolver = target as SuspendingPointerInputModifierNodeImpl
                when (label.toInt()) {
                    0 -> {
                        Results.throwOnFailure(`$result`)
                        // Read once at start. Later changes to the node's handler do not affect
                        // this run.
                        val handler: PointerInputEventHandler = resolver.pointerInputEventHandler
                        // This kind sets only label 2. Case 1 shares the same resume branch.
                        label = 2
                        // The handler gets the node as its receiver and this coroutine as its
                        // continuation. A synchronous return falls through to Unit.
                        if (handler.invoke(resolver, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> Results.throwOnFailure(`$result`)
                    else -> {
                        warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached after a synchronous handler return or after any resume.
                return Unit
            }
        }
    }
}
