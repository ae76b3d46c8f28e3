/*
 * Saves a reminder through the view model's repository: a non-null reminderId updates that
 * reminder, otherwise a new one is created from the same fields. The view model's saving flag is
 * raised and its error cleared before the call. On success a message is shown and the editor is
 * closed. On failure a formatted error is stored. The saving flag is lowered on every exit,
 * including cancellation.
 */
package unnamed

import id.evnovik.mobile.shared.api.ReminderRequest
import id.evnovik.mobile.shared.api.ReminderUpdateRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ReminderSaveAction(
	val state: RemindersViewModel,
	val reminderId: Int?,
	val title: String,
	val frequencyMonths: Int,
	val startDate: String,
	val userMotorcycleId: Int?,
	val isDisabled: Boolean,
	val timezone: String? = null
) {

	suspend operator fun invoke(scope: CoroutineScope) {
		state.state.update { it.copy(saving = true, error = null) }
		try {
			val repository = state.repository
			if (reminderId != null) {
				// Update existing reminder
				repository.update(
					id = reminderId,
					request = ReminderUpdateRequest(
						title = title,
						frequencyMonths = frequencyMonths,
						startDate = startDate,
						timezone = timezone,
						userMotorcycleId = userMotorcycleId,
						isDisabled = isDisabled
					)
				)
				state.messages.host.show(AppContextHolder.appContext.getString(R.string.reminder_updated, *emptyArray<Any>()))
			} else {
				// Create new reminder
				repository.create(
					ReminderRequest(
						title = title,
						frequencyMonths = frequencyMonths,
						startDate = startDate,
						timezone = timezone,
						userMotorcycleId = userMotorcycleId,
						isDisabled = isDisabled
					)
				)
				state.messages.host.show(AppContextHolder.appContext.getString(R.string.reminder_created, *emptyArray<Any>()))
			}
			// Runs only after the repository call returned, so a failed save keeps the editor open
			// with its input.
			state.state.update { it.copy(editing = null) }
		} catch (e: CancellationException) {
			// Rethrown so a cancelled save is not reported as a network failure; the finally block
			// still lowers saving.
			throw e
		} catch (e: Exception) {
			state.state.update {
				val message = AppContextHolder.appContext.getString(R.string.activity_reminder_network_failure, *emptyArray<Any>())
				it.copy(error = LogUtils.appendCause(LogUtils.formatError(message, e), e))
			}
		} finally {
			state.state.update { it.copy(saving = false) }
		}
	}
}
