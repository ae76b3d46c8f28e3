/*
 * Collects the repository's updates and hands each value, with the target id and type, to an
 * UpdateForwarder until collection ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ForwardUpdatesAction(
	val repository: ReminderRepository,
	val id: UpdateTarget,
	val type: Byte
) {

	suspend operator fun invoke(scope: CoroutineScope) {
		// Suspends while updates is collected, forwarding each value with id and type.
		repository.updates.collect(UpdateForwarder(id, type))
	}
}
