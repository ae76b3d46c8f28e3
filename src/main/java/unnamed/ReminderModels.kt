/*
 * Holds the reminders screen's state and the view model that drives it. RemindersViewModel mirrors
 * both repositories' flows into one RemindersUiState and runs the loads. It hands save and delete
 * to ReminderSaveAction and deleteReminder inside its viewModelScope. Every write goes through
 * state.update, so concurrent coroutines each apply their change to the latest value.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.evnovik.mobile.shared.api.Reminder
import id.evnovik.mobile.shared.api.UserMotorcycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The reminder the form edits; null for a new one. */
data class ReminderSelection(@JvmField val reminder: Reminder?)

/** The reminders screen's state: the list, the motorcycles to link, the form, the pending delete. */
data class RemindersUiState(
    @JvmField val items: List<Reminder> = emptyList(),
    @JvmField val motorcycles: List<UserMotorcycle> = emptyList(),
    @JvmField val loading: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val editing: ReminderSelection? = null,
    @JvmField val pendingDelete: Reminder? = null,
    @JvmField val saving: Boolean = false,
    @JvmField val loadError: String? = null,
) {
    companion object {
        /** copy with a mask: each set bit keeps the old field (bit n for the n-th field). */
        @JvmStatic
        fun copy(s: RemindersUiState, items: List<Reminder>?, motorcycles: List<UserMotorcycle>?, loading: Boolean, error: String?,
                 editing: ReminderSelection?, pendingDelete: Reminder?, saving: Boolean, loadError: String?, mask: Int): RemindersUiState {
            // Bit n keeps field n, in constructor order. For example, mask 254 keeps everything
            // but items, so items must then be non-null or !! throws. Bits above 7 have no effect.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return RemindersUiState(
                if (keep(0)) s.items else items!!, if (keep(1)) s.motorcycles else motorcycles!!, if (keep(2)) s.loading else loading,
                if (keep(3)) s.error else error, if (keep(4)) s.editing else editing, if (keep(5)) s.pendingDelete else pendingDelete,
                if (keep(6)) s.saving else saving, if (keep(7)) s.loadError else loadError,
            )
        }
    }
}

/** The reminders screen's view model: list, create and edit (ReminderSaveAction), confirmed delete (deleteReminder). */
class RemindersViewModel(val repository: ReminderRepository, val motorcycles: ProfileMotorcycleRepository) : ViewModel() {
    val state = MutableStateFlow(RemindersUiState())
    val messages = MessageSender()

    init {
        // Lists reach the state only through these collectors, so refresh just loads the
        // repositories and the new lists arrive here.
        viewModelScope.launch { repository.reminders.collect { list -> state.update { it.copy(items = list) } } }
        viewModelScope.launch { motorcycles.motorcycles.collect { list -> state.update { it.copy(motorcycles = list) } } }
        refresh()
    }

    fun refresh() {
        // Loading is set and the old error cleared before the coroutine starts, so progress shows
        // at once.
        state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            try {
                // Sequential: if the reminders fail to load, the motorcycles are not loaded
                // either.
                repository.load()
                motorcycles.load()
            } catch (e: Exception) {
                // Cancellation is rethrown, so a cleared view model does not show an error.
                if (e is CancellationException) throw e
                state.update { it.copy(error = LogUtils.appendCause(LogUtils.formatError("Could not load the reminders", e), e)) }
            } finally {
                // Runs on success, failure and cancellation alike, so loading never stays on.
                state.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * A selection holding null means a new reminder, while editing = null means no form is open;
     * the two must stay distinct.
     */
    fun startCreate() = state.update { it.copy(editing = ReminderSelection(null), error = null) }

    fun cancelEdit() = state.update { it.copy(editing = null, error = null) }

    fun save(reminderId: Int?, title: String, frequencyMonths: Int, startDate: String, userMotorcycleId: Int?, isDisabled: Boolean, timezone: String?) {
        // The action receives the launched coroutine's scope as its argument.
        viewModelScope.launch { ReminderSaveAction(this@RemindersViewModel, reminderId, title, frequencyMonths, startDate, userMotorcycleId, isDisabled, timezone)(this) }
    }

    fun cancelDelete() = state.update { it.copy(pendingDelete = null) }

    fun confirmDelete() {
        // Nothing happens when no delete is pending or the pending reminder has no id.
        val id = state.value.pendingDelete?.id ?: return
        viewModelScope.launch { deleteReminder(this@RemindersViewModel, id) }
    }
}
