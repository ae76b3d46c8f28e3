/*
 * Declares the contracts that screens bind their view models to, plus the plain state types they
 * show. The garage and notifications holders take models as Any?, so screens pass values through
 * without typing them. ProfileState starts with no statuses and zero counts. NotificationsUiState
 * starts with an empty list and isLoading set to true.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The garage view model as its screen (AppUtils.MotorcycleListContent) binds it. */
interface MotorcycleListState {
    /**
     * Exposed read-only, so a screen can observe the garage state but changes it only through the
     * functions below.
     */
    val uiState: StateFlow<MotorcycleScreenState>
    fun refreshStats()
    fun refreshMotorcycles()
    fun startEdit(motorcycle: Any?)
    fun cancelEdit()
    fun startDelete(motorcycle: Any?)
    fun cancelDelete()
    /**
     * The photo travels beside the request rather than inside it, and the same pattern holds for
     * updateMaintenance.
     */
    fun updateMotorcycle(motorcycle: Any?, request: Any?, photo: Any?)
    fun deleteMotorcycle(motorcycle: Any?)
    fun selectMaintenanceMotorcycle(motorcycleId: Any?)
    fun retryMaintenances()
    fun loadMoreMaintenances()
    fun startEditMaintenance(maintenance: Any?)
    fun cancelEditMaintenance()
    fun startDeleteMaintenance(maintenance: Any?)
    fun cancelDeleteMaintenance()
    fun updateMaintenance(maintenance: Any?, request: Any?, photo: Any?)
    fun deleteMaintenance(maintenance: Any?)
    fun dismissMaintenanceMutationError()
}

/** The garage screen's state, as the garage view model publishes it. */
interface MotorcycleScreenState

/** Where the garage screen shows its one-off messages (snackbar). */
interface MessageSink {
    /**
     * Takes an already-resolved string, so callers look up resources before showing the message.
     */
    fun show(message: String)
}

/** The home screen's counts: module statuses, and total and unread notifications. */
data class ProfileState(
    val moduleStatuses: List<Any?> = emptyList(),
    val totalNotifications: Int = 0,
    val unreadNotifications: Int = 0,
)

/** The notifications view model as its screen (AppUtils.NotificationsContent) binds it. */
interface NotificationsHolder {
    val repository: NotificationRepositoryImpl
    /**
     * Unlike the garage's StateFlow, this one is mutable, so anything holding the interface can
     * write the notifications state directly.
     */
    val state: MutableStateFlow<NotificationsUiState>
    /**
     * Runs a suspend task that receives a CoroutineScope. onError is nullable, so a caller may
     * pass no error handler.
     */
    fun runAction(task: suspend (kotlinx.coroutines.CoroutineScope) -> Unit, onError: ((Throwable) -> Unit)?)
    fun retry()
    fun dismissError()
    fun markAllRead()
    fun delete(notification: Any?)
    fun loadMore()
}

/** The notifications screen's state; notificationsEnabled is "more pages to load". */
data class NotificationsUiState(
    val notifications: List<Any?> = emptyList(),
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val notificationsEnabled: Boolean = true,
    val error: String? = null,
    val unreadCount: Int = 0,
)

/** One row of the dashboard's recent maintenances. */
data class MaintenanceItem(val title: String, val date: String, val amount: Long)

/** One total of the dashboard's totals chart. */
data class Item(val label: String, val value: Long)
