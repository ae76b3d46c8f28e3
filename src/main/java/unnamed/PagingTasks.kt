/*
 * Drives page selection and reminder deletion for several screens, each function acting on a state
 * holder its caller passes in. The reminder and ticket-message functions change a shared state
 * flow only through compare-and-set loops: a write that loses a race re-reads the current value
 * and retries rather than overwriting another change. Both rethrow cancellation untouched, turn
 * other exceptions into an error state or a log entry, and write a closing state in a finally
 * block.
 */
package unnamed

import id.evnovik.mobile.shared.api.TicketMessage
import id.evnovik.mobile.shared.api.TicketMessageCollection
import kotlinx.coroutines.CancellationException

suspend fun loadRetainedPage(retainer: ListRetainer, page: Int) {
    // While the retainer's interaction reports busy, the request is dropped and the page stays
    // unchanged.
    if (retainer.interaction.isBusy()) {
        return
    }
    val current = retainer.currentPage()
    // The move happens only when the requested page differs from the one already shown.
    if (current != page) {
        ListRetainer.moveTo(retainer, page)
    }
}

suspend fun loadViewModelPage(state: ViewModelState, page: Int) {
    state.pages.select(page)
}

suspend fun deleteReminder(state: RemindersViewModel, id: Int) {
    val uiState = state.state
    // The loop retries until compareAndSet succeeds, so an update made by another coroutine
    // between the read and the write is not lost.
    while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(value, RemindersUiState.copy(value, null, null, false, null, null, null, true, null, 183))) break
    }
    try {
        state.repository.delete(id)
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, RemindersUiState.copy(value, null, null, false, null, null, null, false, null, 223))) break
        }
        val string = AppContextHolder.appContext.getString(R.string.reminder_deleted, *emptyArray<Any>())
        state.messages.host.show(string)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        while (true) {
            val value = uiState.value
            val string = AppContextHolder.appContext.getString(R.string.reminder_delete_failed, *emptyArray<Any>())
            // The error text combines the localized failure message with the exception through
            // LogUtils.
            if (uiState.compareAndSet(value, RemindersUiState.copy(value, null, null, false, LogUtils.appendCause(LogUtils.formatError(string, e), e), null, null, false, null, 247))) break
        }
    } finally {
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, RemindersUiState.copy(value, null, null, false, null, null, null, false, null, 191))) break
        }
    }
}

suspend fun loadMessagePage(pager: TicketMessagePager) {
    while (true) {
        val value = pager.state.value
        if (pager.state.compareAndSet(value, TicketListUiState.copy(value, null, null, null, false, true, false, null, null, null, false, null, 2031))) break
    }
    var page = pager.nextPage
    try {
        val repository = pager.repository
        // A null collection is treated as an empty page below.
        val collection = repository.apiExecutor.execute(MessagePageRequestTask(repository, pager.ticketId, page, null, 1.toByte())) as TicketMessageCollection?
        val list: List<TicketMessage> = collection?.data ?: emptyList()
        while (true) {
            val value = pager.state.value
            // Append only messages whose id is not already listed
            val existingIds = value.messages.mapNotNull { it.id }.toSet()
            // Messages without an id are always appended; for example, existing ids {1, 2} and a
            // page [2, 3, null] append only 3 and the id-less message.
            val newMessages = list.filter { it.id == null || !existingIds.contains(it.id) }
            val updated = TicketListUiState.copy(
                value, null, value.messages + newMessages, null, false, false,
                TicketMessagePager.hasMorePages(collection, page, list.size),
                null, null, null, false, null, 2013
            )
            if (pager.state.compareAndSet(value, updated)) break
        }
        if (collection != null) {
            // The page number reported by the server takes precedence: a request for page 3 that
            // reports currentPage 4 sets nextPage to 5, and without meta nextPage becomes 4.
            val currentPage = collection.meta?.currentPage
            if (currentPage != null) {
                page = currentPage
            }
        }
        pager.nextPage = page + 1
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // On failure nextPage is left unchanged, so the next call requests the same page again.
        LogUtils.logError("load_more_ticket_messages", e)
    } finally {
        while (true) {
            val value = pager.state.value
            if (pager.state.compareAndSet(value, TicketListUiState.copy(value, null, null, null, false, false, false, null, null, null, false, null, 2031))) break
        }
    }
}
