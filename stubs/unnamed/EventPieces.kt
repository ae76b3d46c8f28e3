package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// Compose stand-in's pieces for an interaction source and a tooltip state, under the tree's names.

/** InteractionSource's interactions: a flow of events. */
interface EventSource : Flow<Any?>

/** MutableInteractionSourceImpl: events emitted to it reach its collectors; consume collects directly. */
open class EventSourceImpl : EventSource {
    /**
     * With a slow collector, emit suspends once 16 events wait, whereas Compose's
     * MutableInteractionSourceImpl drops the oldest buffered interaction instead.
     */
    private val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    suspend fun emit(event: Any?) = events.emit(event)

    suspend fun consume(collector: FlowCollector<Any?>): Nothing = events.collect(collector)

    override suspend fun collect(collector: FlowCollector<Any?>) = consume(collector)
}

/** Flow.collect on an EventSource. */
object EventSources {
    suspend fun consume(source: EventSource, collector: FlowCollector<Any?>) = source.collect(collector)
}

/** Material3's TooltipState: isVisible, show(priority) (also with an explicit continuation); dismiss hides it. */
class TooltipState {
    private val visible = StateCell(false)

    fun isVisible(): Boolean = visible.value as Boolean

    /** The stand-in has no timeout: the tooltip shows until dismissed. */
    fun show(priority: MutationPriority) {
        visible.value = true
    }

    /**
     * Returns Unit at once and never suspends, where Material3's show stays suspended while the
     * tooltip is shown.
     */
    fun show(priority: MutationPriority, continuation: Continuation<*>): Any? = show(priority)

    fun dismiss() {
        visible.value = false
    }
}

/** The tooltip's interaction collector: focus or hover shows the tooltip (in scope), their end dismisses it. */
open class EventCollector(val scope: CoroutineScope, val tooltip: TooltipState, completion: Continuation<*>?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is FocusInteraction.Focus, is HoverInteraction.Enter -> scope.launch { tooltip.show(MutationPriority.UserInput) }
            is FocusInteraction.Unfocus, is HoverInteraction.Exit -> tooltip.dismiss()
        }
    }
}

/** The same collector for EventSourceImpl's direct collect. */
class DirectEventCollector(scope: CoroutineScope, tooltip: TooltipState, completion: Continuation<*>?) : EventCollector(scope, tooltip, completion)
