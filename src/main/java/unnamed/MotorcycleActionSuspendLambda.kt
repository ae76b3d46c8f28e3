package unnamed

import android.net.Uri
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest
import id.evnovik.mobile.shared.api.ProfileMotorcycleUpdateRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun loadDashboard(
    source: DashboardSource,
    motorcycleId: String,
    year: Int,
): SuccessResult {
    val api = source.api
    val summary = api.getDashboardSummary(motorcycleId)?.data
    // A missing costs or maintenances response becomes an empty list, but a missing summary stays
    // null.
    val costs = api.getDashboardCostsByMonth(motorcycleId, year)?.data ?: emptyList()
    val maintenances = api.listRecentDashboardMaintenances(motorcycleId)?.data ?: emptyList()
    return SuccessResult(summary, costs, maintenances)
}

// Marks the maintenance as saving, uploads the picked photo if any, then saves the request.
suspend fun updateMotorcycleMaintenance(
    holder: MotorcycleViewModelHolder,
    request: MotorcycleMaintenanceUpdateRequest,
    motorcycleId: Int,
    uri: Uri?,
) {
    // Clears the previous error so a retry does not show a stale message while saving.
    holder.state.update { it.copy(isSavingMaintenance = true, maintenanceError = null) }
    var uploadedPath: String? = null
    try {
        val resolved = holder.uploader.resolve(uri)
        uploadedPath = resolved?.path
        // The request's own photoUrl is kept when nothing was uploaded, such as when uri is null.
        val resolvedRequest = if (resolved == null) request else request.copy(photoUrl = resolved.url)
        holder.maintenance.updateMaintenance(motorcycleId, resolvedRequest)
        holder.state.update { it.copy(editingMaintenance = null) }
        val context = AppContextHolder.appContext
        val message = context.getString(2131755356, *emptyArray<Any>())
        holder.messageSender.sink.show(message)
        // Reset runs only after a successful save; on failure the form stays as it was.
        holder.reset()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        holder.state.update {
            val context = AppContextHolder.appContext
            val message = context.getString(2131755452, *emptyArray<Any>())
            val failedPath = uploadedPath
            it.copy(maintenanceError = ErrorMessages.withDetail(ErrorMessages.compose(message, e), e))
        }
    } finally {
        // Runs on success, failure and cancellation, so the saving flag never stays set.
        holder.state.update { it.copy(isSavingMaintenance = false) }
    }
}

// Marks the profile as saving, uploads the picked photo if any, then saves the request.
suspend fun updateProfileMotorcycle(
    holder: MotorcycleViewModelHolder,
    request: ProfileMotorcycleUpdateRequest,
    motorcycleId: Int,
    uri: Uri?,
) {
    holder.state.update { it.copy(isSavingProfile = true, profileError = null) }
    var uploadedPath: String? = null
    try {
        val resolved = holder.uploader.resolve(uri)
        uploadedPath = resolved?.path
        val resolvedRequest = if (resolved == null) request else request.copy(photoUrl = resolved.url)
        val repository = holder.repository
        // The profile write runs inside a database transaction.
        repository.database.transaction { repository.updateProfileMotorcycle(motorcycleId, resolvedRequest) }
        holder.state.update { it.copy(editingProfile = null) }
        val context = AppContextHolder.appContext
        val message = context.getString(2131755287, *emptyArray<Any>())
        holder.messageSender.sink.show(message)
        holder.reset()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        holder.state.update {
            val context = AppContextHolder.appContext
            val message = context.getString(2131755449, *emptyArray<Any>())
            val failedPath = uploadedPath
            it.copy(profileError = ErrorMessages.withDetail(ErrorMessages.compose(message, e), e))
        }
    } finally {
        holder.state.update { it.copy(isSavingProfile = false) }
    }
}
