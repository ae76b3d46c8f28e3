/*
 * Drives the garage screen. GarageViewModel keeps one GarageUiState in a MutableStateFlow, and
 * every action changes it through update, so concurrent coroutines do not overwrite each other's
 * fields. At construction it mirrors the repository's motorcycles and the maintenance holder's
 * records and more-pages flag into that state, and it handles motorcycle selections from a queue
 * one at a time. Loads, saves and deletes run in viewModelScope: each sets a progress flag first
 * and clears it in finally, puts failures into the matching error field and rethrows cancellation.
 * GarageTask carries out confirmed deletes.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.net.Uri
import id.evnovik.mobile.shared.api.DashboardSummary
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import id.evnovik.mobile.shared.api.MotorcycleMaintenance
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceRequest
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest
import id.evnovik.mobile.shared.api.ProfileMotorcycleUpdateRequest
import id.evnovik.mobile.shared.api.UserMotorcycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** What loadDashboard reads the dashboard from. */
interface DashboardSource {
    val api: EvnoVikApiClient
}

/** The dashboard: summary, monthly costs of a year and recent maintenances. */
data class DashboardResult(val summary: DashboardSummary?, val costs: List<Any?>, val maintenances: List<Any?>)

/** A screen's snackbar: the last message shown. */
class MessageHost : MessageSink {
    /**
     * Holds only the latest message; showing the same text twice in a row emits once, since a
     * StateFlow drops equal values.
     */
    val shown = MutableStateFlow<String?>(null)

    override fun show(message: String) {
        shown.value = message
    }
}

/** Where a view model sends its one-off messages. */
class MessageSender {
    val host = MessageHost()
}

/** The garage screen's state: motorcycles, dashboard, the selected motorcycle's maintenances, forms and pending deletes. */
data class GarageUiState(
    @JvmField val motorcycles: List<UserMotorcycle> = emptyList(),
    @JvmField val summary: DashboardResult? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val selectedMotorcycleId: Int? = null,
    @JvmField val isLoadingStats: Boolean = false,
    @JvmField val statsError: String? = null,
    @JvmField val motorcycleInProgress: Boolean = false,
    @JvmField val motorcycleError: String? = null,
    @JvmField val formMotorcycle: UserMotorcycle? = null,
    @JvmField val pendingMotorcycle: UserMotorcycle? = null,
    @JvmField val maintenances: List<MotorcycleMaintenance> = emptyList(),
    @JvmField val maintenancesError: String? = null,
    @JvmField val isLoadingMaintenances: Boolean = false,
    @JvmField val isLoadingMoreMaintenances: Boolean = false,
    @JvmField val hasMoreMaintenances: Boolean = false,
    @JvmField val maintenanceMessage: String? = null,
    @JvmField val maintenanceInProgress: Boolean = false,
    @JvmField val isCreatingMaintenance: Boolean = false,
    @JvmField val formMaintenance: MotorcycleMaintenance? = null,
    @JvmField val pendingMaintenance: MotorcycleMaintenance? = null,
    @JvmField val maintenancePage: Int = 0,
    @JvmField val plateVisible: Boolean = false,
    @JvmField val maintenanceError: String? = null,
) : MotorcycleScreenState {
    companion object {
        /** copy with a mask: each set bit keeps the old field (bit n for the n-th parameter; maintenanceError is bit 18). */
        @JvmStatic
        fun copy(s: GarageUiState, motorcycles: List<UserMotorcycle>?, summary: DashboardResult?, isLoading: Boolean, error: String?,
                 selectedMotorcycleId: Int?, isLoadingStats: Boolean, statsError: String?, motorcycleInProgress: Boolean,
                 motorcycleError: String?, formMotorcycle: UserMotorcycle?, pendingMotorcycle: UserMotorcycle?,
                 maintenances: List<MotorcycleMaintenance>?, maintenancesError: String?, isLoadingMaintenances: Boolean,
                 isLoadingMoreMaintenances: Boolean, hasMoreMaintenances: Boolean, maintenanceMessage: String?,
                 maintenanceInProgress: Boolean, maintenanceError: String?, formMaintenance: MotorcycleMaintenance?,
                 pendingMaintenance: MotorcycleMaintenance?, maintenancePage: Int, plateVisible: Boolean,
                 isCreatingMaintenance: Boolean?, mask: Int): GarageUiState {
            // keep(n) tests bit n of the mask: mask 0b101 keeps motorcycles and isLoading from s
            // and takes every other field from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // The arguments follow the constructor's order, while the bits follow this function's
            // parameters, so from bit 18 on they cross: isCreatingMaintenance uses bit 23 and
            // maintenanceError uses bit 18. Where the bit is clear, motorcycles, maintenances and
            // isCreatingMaintenance must be non-null or !! throws.
            return GarageUiState(
                if (keep(0)) s.motorcycles else motorcycles!!, if (keep(1)) s.summary else summary,
                if (keep(2)) s.isLoading else isLoading, if (keep(3)) s.error else error,
                if (keep(4)) s.selectedMotorcycleId else selectedMotorcycleId, if (keep(5)) s.isLoadingStats else isLoadingStats,
                if (keep(6)) s.statsError else statsError, if (keep(7)) s.motorcycleInProgress else motorcycleInProgress,
                if (keep(8)) s.motorcycleError else motorcycleError, if (keep(9)) s.formMotorcycle else formMotorcycle,
                if (keep(10)) s.pendingMotorcycle else pendingMotorcycle, if (keep(11)) s.maintenances else maintenances!!,
                if (keep(12)) s.maintenancesError else maintenancesError, if (keep(13)) s.isLoadingMaintenances else isLoadingMaintenances,
                if (keep(14)) s.isLoadingMoreMaintenances else isLoadingMoreMaintenances,
                if (keep(15)) s.hasMoreMaintenances else hasMoreMaintenances, if (keep(16)) s.maintenanceMessage else maintenanceMessage,
                if (keep(17)) s.maintenanceInProgress else maintenanceInProgress,
                if (keep(23)) s.isCreatingMaintenance else isCreatingMaintenance!!, if (keep(19)) s.formMaintenance else formMaintenance,
                if (keep(20)) s.pendingMaintenance else pendingMaintenance, if (keep(21)) s.maintenancePage else maintenancePage,
                if (keep(22)) s.plateVisible else plateVisible, if (keep(18)) s.maintenanceError else maintenanceError,
            )
        }
    }
}

/** The garage's confirmed deletes: kind 0 a maintenance record, kind 1 a motorcycle. */
class GarageTask(val vm: GarageViewModel, val id: Int, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 deletes a maintenance record through MaintenanceViewModel; any other kind deletes
        // a motorcycle through the repository.
        val maintenance = kind.toInt() == 0
        // The progress flag is set and the old error cleared before the call, so the screen shows
        // progress and the delete entry points, which check this flag, ignore repeats.
        vm.state.update { if (maintenance) it.copy(maintenanceInProgress = true, maintenanceError = null) else it.copy(motorcycleInProgress = true, motorcycleError = null) }
        try {
            if (maintenance) vm.maintenance.deleteMaintenance(id)
            else vm.repository.delete(id)
            // Only a successful delete clears the pending item; a failure leaves it set beside the
            // new error.
            vm.state.update { if (maintenance) it.copy(pendingMaintenance = null) else it.copy(pendingMotorcycle = null) }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still ends as cancelled instead of showing
            // an error.
            if (e is kotlinx.coroutines.CancellationException) throw e
            val message = LogUtils.appendCause(LogUtils.formatError("Could not delete", e), e)
            vm.state.update { if (maintenance) it.copy(maintenanceError = message) else it.copy(motorcycleError = message) }
        } finally {
            // finally clears the progress flag on success, failure and cancellation alike.
            vm.state.update { if (maintenance) it.copy(maintenanceInProgress = false) else it.copy(motorcycleInProgress = false) }
        }
    }
}

/** The garage view model: motorcycles with edit and delete, the dashboard, and a motorcycle's maintenance records. */
class GarageViewModel(
    val repository: ProfileMotorcycleRepository,
    val maintenance: MaintenanceViewModel,
    val uploader: ImageUploader,
) : ViewModel(), MotorcycleListState, DashboardSource {
    override val api get() = repository.api
    val state = MutableStateFlow(GarageUiState())
    /**
     * Exposed read-only, under the interface type the screen reads.
     */
    override val uiState: StateFlow<MotorcycleScreenState> = state.asStateFlow()
    val messages = MessageSender()
    /**
     * Capacity 8 with the oldest dropped: quick taps never block, and only the eight newest
     * selections wait.
     */
    val selectedIdEvents = EventQueue<Int?>(8)

    init {
        // Each collector replaces one field through update, so list changes from the repository
        // and the holder appear without a reload here.
        viewModelScope.launch { repository.motorcycles.collect { list -> state.update { it.copy(motorcycles = list) } } }
        viewModelScope.launch { maintenance.maintenances.collect { list -> state.update { it.copy(maintenances = list) } } }
        viewModelScope.launch { maintenance.shouldRefresh.collect { more -> state.update { it.copy(hasMoreMaintenances = more) } } }
        viewModelScope.launch {
            // One collector handles selections in arrival order, so each selection's first page
            // finishes loading before the next selection starts.
            selectedIdEvents.channel.receiveAsFlow().collect { id ->
                maintenance.selectMotorcycle(id)
                state.update { it.copy(selectedMotorcycleId = id) }
                loadMaintenances(false)
            }
        }
    }

    /**
     * Runs block in viewModelScope and turns any failure other than cancellation into the
     * screen-wide error; refreshStats and refreshMotorcycles rely on it.
     */
    private fun launchCatching(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            state.update { it.copy(error = LogUtils.appendCause(LogUtils.formatError("Something went wrong", e), e)) }
        }
    }

    override fun refreshStats() {
        launchCatching {
            state.update { it.copy(isLoadingStats = true, statsError = null) }
            try {
                // The current calendar year in the device's zone picks which monthly costs the
                // dashboard loads.
                val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
                // withAccessToken hands the token to loadDashboard; a failure reaches
                // launchCatching's handler after the finally below has cleared the loading flag.
                val result = repository.session.withAccessToken { loadDashboard(this, it, year) }
                state.update { it.copy(summary = result) }
            } finally {
                state.update { it.copy(isLoadingStats = false) }
            }
        }
    }

    override fun refreshMotorcycles() {
        launchCatching {
            state.update { it.copy(isLoading = true, error = null) }
            try {
                // The list itself arrives through the motorcycles collector started in init, not
                // from the result of this call.
                repository.load()
            } finally {
                state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * These four only set or clear formMotorcycle and pendingMotorcycle; nothing reaches the
     * server until updateMotorcycle or deleteMotorcycle is called.
     */
    override fun startEdit(motorcycle: Any?) = state.update { it.copy(formMotorcycle = motorcycle as UserMotorcycle?) }
    override fun cancelEdit() = state.update { it.copy(formMotorcycle = null) }
    override fun startDelete(motorcycle: Any?) = state.update { it.copy(pendingMotorcycle = motorcycle as UserMotorcycle?) }
    override fun cancelDelete() = state.update { it.copy(pendingMotorcycle = null) }

    override fun updateMotorcycle(motorcycle: Any?, request: Any?, photo: Any?) {
        // A motorcycle without an id cannot be addressed, so the call returns without sending
        // anything.
        val id = (motorcycle as UserMotorcycle).id ?: return
        viewModelScope.launch { updateProfileMotorcycle(this@GarageViewModel, request as ProfileMotorcycleUpdateRequest, id, photo as Uri?) }
    }

    override fun deleteMotorcycle(motorcycle: Any?) {
        val id = (motorcycle as UserMotorcycle).id ?: return
        // Requests are ignored while a motorcycle delete holds motorcycleInProgress.
        if (!state.value.motorcycleInProgress) viewModelScope.launch { GarageTask(this@GarageViewModel, id, null, 1)(this) }
    }

    override fun selectMaintenanceMotorcycle(motorcycleId: Any?) {
        // Only queues the id; the collector in init applies it, so the state changes after this
        // returns.
        selectedIdEvents.post(motorcycleId as Int?)
    }

    /** Loads the next page of the selected motorcycle's records (the first after a selection). */
    suspend fun loadMaintenances(more: Boolean) {
        // A first page clears the list error and shows the main loading flag; a further page only
        // sets the more-loading flag and keeps any error.
        state.update { if (more) it.copy(isLoadingMoreMaintenances = true) else it.copy(isLoadingMaintenances = true, maintenancesError = null) }
        try {
            maintenance.fetchNextPage()
            // maintenancePage is one less than maintenance.currentPage after the fetch:
            // currentPage 3 stores 2.
            state.update { it.copy(maintenancePage = maintenance.currentPage - 1) }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            state.update { it.copy(maintenancesError = LogUtils.appendCause(LogUtils.formatError("Could not load the maintenance records", e), e)) }
        } finally {
            // Both loading flags are cleared, whichever kind of load this was.
            state.update { it.copy(isLoadingMaintenances = false, isLoadingMoreMaintenances = false) }
        }
    }

    override fun retryMaintenances() {
        // Reloads the first page, which also clears maintenancesError.
        viewModelScope.launch { loadMaintenances(false) }
    }

    override fun loadMoreMaintenances() {
        // Skips while a further page is loading, so scrolling cannot stack page requests.
        if (!state.value.isLoadingMoreMaintenances) viewModelScope.launch { loadMaintenances(true) }
    }

    /** Adds a record to the selected motorcycle, with the picked photo uploaded first. */
    suspend fun createMaintenance(request: MotorcycleMaintenanceRequest, photo: Uri?): Any? {
        // When resolve gives null, the request goes out unchanged; otherwise its imageUrl is
        // replaced by the uploaded url.
        val uploaded = uploader.resolve(photo)
        val resolved = if (uploaded == null) request else request.copy(imageUrl = uploaded.url)
        return maintenance.createMaintenance(resolved)
    }

    /** The Add button's new record: saved like an edit, a failure shown in the form. */
    private fun create(request: MotorcycleMaintenanceRequest, photo: Uri?) {
        viewModelScope.launch {
            state.update { it.copy(maintenanceInProgress = true, maintenanceError = null) }
            try {
                createMaintenance(request, photo)
                // reset runs only when creation succeeds and closes the forms; on failure
                // formMaintenance stays set and maintenanceError holds the message.
                reset()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                state.update { it.copy(maintenanceError = LogUtils.appendCause(LogUtils.formatError("Could not save the maintenance", e), e)) }
            } finally {
                state.update { it.copy(maintenanceInProgress = false) }
            }
        }
    }

    /**
     * These four only set or clear formMaintenance and pendingMaintenance; nothing is sent until
     * updateMaintenance or deleteMaintenance is called.
     */
    override fun startEditMaintenance(maintenance: Any?) = state.update { it.copy(formMaintenance = maintenance as MotorcycleMaintenance?) }
    override fun cancelEditMaintenance() = state.update { it.copy(formMaintenance = null) }
    override fun startDeleteMaintenance(maintenance: Any?) = state.update { it.copy(pendingMaintenance = maintenance as MotorcycleMaintenance?) }
    override fun cancelDeleteMaintenance() = state.update { it.copy(pendingMaintenance = null) }

    override fun updateMaintenance(maintenance: Any?, request: Any?, photo: Any?) {
        // A MotorcycleMaintenanceRequest goes to create whatever maintenance is, so the Add form
        // can pass a null record; only update requests need an id.
        if (request is MotorcycleMaintenanceRequest) return create(request, photo as Uri?)
        val id = (maintenance as MotorcycleMaintenance).id ?: return
        viewModelScope.launch { updateMotorcycleMaintenance(this@GarageViewModel, request as MotorcycleMaintenanceUpdateRequest, id, photo as Uri?) }
    }

    override fun deleteMaintenance(maintenance: Any?) {
        val id = (maintenance as MotorcycleMaintenance).id ?: return
        // Ignored while another maintenance save or delete holds maintenanceInProgress.
        if (!state.value.maintenanceInProgress) viewModelScope.launch { GarageTask(this@GarageViewModel, id, null, 0)(this) }
    }

    override fun dismissMaintenanceMutationError() = state.update { it.copy(maintenanceError = null) }

    /** After a save: the forms are closed and the mutation errors cleared. */
    fun reset() = state.update { it.copy(formMotorcycle = null, formMaintenance = null, motorcycleError = null, maintenanceError = null) }
}
