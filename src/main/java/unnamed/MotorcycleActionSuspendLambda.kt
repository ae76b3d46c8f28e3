/*
 * Saves garage edits and loads dashboard data through suspend calls. Each update function follows
 * the same order: set its in-progress flag and clear its old error, upload the picked photo, save
 * the request, then clear the form, show a message and reset the holder. Maintenance and
 * motorcycle use separate flags and errors in the shared state, so one never overwrites the
 * other's status. loadDashboard makes three API calls in sequence and bundles their results.
 */
package unnamed

import android.net.Uri
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest
import id.evnovik.mobile.shared.api.ProfileMotorcycleUpdateRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun loadDashboard(
    source: DashboardSource,
    token: String,
    year: Int,
): DashboardResult {
    val api = source.api
    val summary = api.getDashboardSummary(token)?.data
    // A null response becomes an empty list, but a null summary stays null in the result.
    val costs = api.getDashboardCostsByMonth(token, year)?.data ?: emptyList()
    val maintenances = api.listRecentDashboardMaintenances(token)?.data ?: emptyList()
    return DashboardResult(summary, costs, maintenances)
}

// Marks the maintenance as saving, uploads the picked photo if any, then saves the request.
suspend fun updateMotorcycleMaintenance(
    holder: GarageViewModel,
    request: MotorcycleMaintenanceUpdateRequest,
    maintenanceId: Int,
    uri: Uri?,
) {
    // The old error is cleared here, so a retry does not keep showing the previous failure while
    // saving.
    holder.state.update { it.copy(maintenanceInProgress = true, maintenanceError = null) }
    var uploadedPath: String? = null
    try {
        val resolved = holder.uploader.resolve(uri)
        uploadedPath = resolved?.path
        // The request's own imageUrl is kept when nothing was uploaded, such as when uri is null.
        val resolvedRequest = if (resolved == null) request else request.copy(imageUrl = resolved.url)
        // This save runs only after the upload returns; if the upload throws, the request is never
        // sent.
        holder.maintenance.updateMaintenance(maintenanceId, resolvedRequest)
        // The form is cleared only once the save has returned without throwing.
        holder.state.update { it.copy(formMaintenance = null) }
        val context = AppContextHolder.appContext
        val message = context.getString(R.string.maintenance_updated, *emptyArray<Any>())
        holder.messages.host.show(message)
        holder.reset()
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than stored as an error; the finally block still clears
        // the flag.
        throw e
    } catch (e: Exception) {
        holder.state.update {
            val context = AppContextHolder.appContext
            val message = context.getString(R.string.maintenance_update_failed, *emptyArray<Any>())
            val failedPath = uploadedPath
            // The stored error joins the localized failure text with details from the exception.
            it.copy(maintenanceError = LogUtils.appendCause(LogUtils.formatError(message, e), e))
        }
    } finally {
        // This runs after success, failure or cancellation, so the flag is never left set.
        holder.state.update { it.copy(maintenanceInProgress = false) }
    }
}

// Marks the profile as saving, uploads the picked photo if any, then saves the request.
suspend fun updateProfileMotorcycle(
    holder: GarageViewModel,
    request: ProfileMotorcycleUpdateRequest,
    motorcycleId: Int,
    uri: Uri?,
) {
    // Same flow as the maintenance update, but it uses the motorcycle flag, error and form fields.
    holder.state.update { it.copy(motorcycleInProgress = true, motorcycleError = null) }
    var uploadedPath: String? = null
    try {
        val resolved = holder.uploader.resolve(uri)
        uploadedPath = resolved?.path
        val resolvedRequest = if (resolved == null) request else request.copy(imageUrl = resolved.url)
        val repository = holder.repository
        // The save goes through holder.repository here, while the maintenance update uses
        // holder.maintenance.
        repository.updateProfileMotorcycle(motorcycleId, resolvedRequest)
        holder.state.update { it.copy(formMotorcycle = null) }
        val context = AppContextHolder.appContext
        val message = context.getString(R.string.motorcycle_updated, *emptyArray<Any>())
        holder.messages.host.show(message)
        holder.reset()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        holder.state.update {
            val context = AppContextHolder.appContext
            val message = context.getString(R.string.motorcycle_update_failed, *emptyArray<Any>())
            val failedPath = uploadedPath
            it.copy(motorcycleError = LogUtils.appendCause(LogUtils.formatError(message, e), e))
        }
    } finally {
        holder.state.update { it.copy(motorcycleInProgress = false) }
    }
}
