/*
 * A single collector whose emit behaviour is chosen by the mode byte, with holder, source and
 * action meaning different things per mode. Mode 0 restarts a block for each new value. Mode 1
 * writes a boolean state. Mode 2 tracks active interactions and animates elevation toward the
 * newest one. Mode 3 drops values while a predicate holds. The first constructor builds mode 4,
 * which emits downstream inside a given context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/** Collector whose behaviour is selected by [mode]; [holder], [source] and [action] depend on it. */
class StateFlowCollector : FlowCollector<Any?> {

	val mode: Byte
	val holder: Any?
	val source: Any?
	val action: Any?

	constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
		// Any mode outside 0 to 3 reaches the else branch in emit, so 4 selects the
		// context-switching emit.
		mode = 4
		holder = context
		source = threadContextElements(context)
		val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
		action = emitRef
	}

	constructor(holder: Any?, source: Any?, action: Any?, mode: Byte) {
		this.mode = mode
		this.holder = holder
		this.source = source
		this.action = action
	}

	@Suppress("UNCHECKED_CAST")
	override suspend fun emit(value: Any?) {
		when (mode.toInt()) {
			0 -> {
				// The block started for the previous value is cancelled and awaited before the next one starts
				val jobRef = holder as Ref.ObjectRef<Job?>
				val previous = jobRef.element
				if (previous != null) {
					// join waits until the old block has finished, so two blocks from this
					// collector never run at the same time.
					previous.cancel(ChildCancelledException())
					previous.join()
				}
				val scope = source as CoroutineScope
				val block = action as suspend (Any?) -> Unit
				// UNDISPATCHED runs the block on the emitting thread up to its first suspension,
				// before emit returns.
				jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { block(value) }
			}
			1 -> {
				val model = source as ComparedValues
				(holder as MutableState<Boolean>).value = if (value as Boolean) {
					(action as State<(Any?, Any?) -> Boolean>).value(model.current.read(), model.reference.value)
				} else {
					false
				}
			}
			2 -> {
				val interaction = value as Interaction
				val items = holder as java.util.ArrayList<Any?>
				when (interaction) {
					is HoverInteraction.Enter -> items.add(interaction)
					is HoverInteraction.Exit -> items.remove(interaction.enter)
					is FocusInteraction.Focus -> items.add(interaction)
					is FocusInteraction.Unfocus -> items.remove(interaction.focus)
					is PressInteraction.Press -> items.add(interaction)
					is PressInteraction.Release -> items.remove(interaction.press)
					is PressInteraction.Cancel -> items.remove(interaction.press)
				}
				// The newest interaction still in the list wins. For example, Press after Hover
				// yields the Press, and after its Release the Hover again. With the list empty,
				// target is null.
				val target = items.lastOrNull() as Interaction?
				val animator = action as ElevationAnimator
				(source as CoroutineScope).launch { animator.animateTo(target) }
			}
			3 -> {
				// Values are dropped while the predicate holds; from the first failing value on all are passed
				val downstream = source as FlowCollector<Any?>
				val matched = holder as Ref.BooleanRef
				if (matched.element) {
					downstream.emit(value)
					return
				}
				val predicate = action as suspend (Any?) -> Boolean
				// For example, with predicate x < 3 and values 1, 2, 5, 1: 1 and 2 are dropped, 5
				// sets the flag and is emitted, and the later 1 is emitted too.
				if (!predicate(value)) {
					matched.element = true
					downstream.emit(value)
				}
			}
			else -> {
				withContextUndispatched(holder as CoroutineContext, value, source, action as suspend (Any?) -> Unit)
			}
		}
	}
}
