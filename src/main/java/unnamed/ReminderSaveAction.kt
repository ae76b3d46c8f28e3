package unnamed

import id.evnovik.mobile.shared.api.ReminderRequest
import id.evnovik.mobile.shared.api.ReminderUpdateRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ReminderSaveAction(
	val state: ReplyUiState,
	val reminderId: Int?,
	val title: String,
	val offset: Int,
	val description: String,
	val priority: Int?,
	val enabled: Boolean
) {

	suspend operator fun invoke(scope: CoroutineScope) {
		// Any error from an earlier attempt is cleared when saving starts.
		state.updateFlow.update { it.copy(saving = true, error = null) }
		try {
			val repository = state.repository
			if (reminderId != null) {
				// Update existing reminder
				repository.update(
					id = reminderId,
					request = ReminderUpdateRequest(
						title = title,
						offsetMinute = offset,
						description = description,
						priority = priority,
						isEnabled = enabled
					)
				)
				state.messages.host.show(appContext.getString(2131755336, *emptyArray<Any>()))
			} else {
				// Create new reminder
				repository.create(
					ReminderRequest(
						title = title,
						offsetMinute = offset,
						description = description,
						priority = priority,
						isEnabled = enabled
					)
				)
				state.messages.host.show(appContext.getString(2131755331, *emptyArray<Any>()))
			}
			// The editor is closed only on success; on failure it stays open with the error.
			state.updateFlow.update { it.copy(editing = null) }
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			state.updateFlow.update {
				val message = appContext.getString(R.string.activity_reminder_network_failure, *emptyArray<Any>())
				it.copy(error = toErrorText(withErrorDetail(message, e), e))
			}
		} finally {
			state.updateFlow.update { it.copy(saving = false) }
		}
	}
}
