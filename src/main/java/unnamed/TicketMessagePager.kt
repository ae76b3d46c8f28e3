/*
 * Holds one ticket's message list and status in a MutableStateFlow for the UI. Construction sets
 * the initial state, launches a PagerSchedulerTask and calls startLoading. startLoading marks the
 * state as loading and launches a FileLoaderTask. fetchPage loads the first page through the
 * repository's apiExecutor, replaces the messages and sets nextPage. Each state change after init
 * goes through a compareAndSet retry loop, so a concurrent update from another coroutine is
 * retried against the newer value rather than overwritten.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import id.evnovik.mobile.shared.api.TicketMessageCollection
import java.util.concurrent.CancellationException

class TicketMessagePager(
    val ticketId: Int,
    val repository: TicketRepository,
    val listener: AuthSessionManager,
    val pageSink: MessageSender,
) : ViewModel() {
    private val _state: MutableStateFlow<TicketListUiState>
    /**
     * The same flow instance as _state, not a read-only view.
     */
    val state: MutableStateFlow<TicketListUiState>
    /**
     * Starts at 1. fetchPage sets it to the returned current page plus 1.
     */
    var nextPage: Int = 1

    companion object {
        @JvmStatic
        fun hasMorePages(collection: TicketMessageCollection?, requestedPage: Int, messageCount: Int): Boolean {
            val currentPage = collection?.meta?.currentPage ?: requestedPage
            val lastPage = collection?.meta?.lastPage
            // Without a last page, a full page of 20 messages means more may follow.
            return if (lastPage != null) currentPage < lastPage else messageCount == 20
        }
    }

    init {
        val initialState =
            TicketListUiState(null, emptyList(), null, false, false, true, null, "", null, false, null)
        _state = MutableStateFlow(initialState)
        state = _state
        // Launched before startLoading. Both jobs run in viewModelScope and are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(block = PagerSchedulerTask(this, null, 0))
        startLoading()
    }

    fun startLoading() {
        val current =
            _state.value
        // An existing load makes repeat calls return without launching another FileLoaderTask.
        if (current.isLoading) {
            return
        }
        do {
            val value = _state.value
        } while (!_state.compareAndSet(value, value.copy(isLoading = true, loadError = null)))
        viewModelScope.launch(block = FileLoaderTask(this, null, 9))
    }

    suspend fun fetchPage() {
        val collection =
            repository.apiExecutor.execute(MessagePageRequestTask(repository, ticketId, 1, null, 1)) as TicketMessageCollection?
        val items = collection?.data ?: emptyList()

        // currentPage 1 gives 2. A missing meta also gives 2.
        nextPage = (collection?.meta?.currentPage ?: 1) + 1

        do {
            val current = _state.value
            // requestedPage is 1 because this call always handles the first page.
            val hasMore = hasMorePages(collection = collection, requestedPage = 1, messageCount = items.size)
        } while (!_state.compareAndSet(current, current.copy(messages = items, canLoadMore = hasMore)))
    }

    /**
     * Errors from syncTicket are dropped, except cancellation. kotlinx.coroutines uses this same
     * JVM class for cancellation, so cancelling the caller still propagates.
     */
    suspend fun loadPageOrFail() {
        try {
            repository.syncTicket(ticketId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }

    fun setError(message: String) {
        // Only errorMessage changes. The retry keeps any fields another coroutine changed in the
        // meantime.
        do {
            val value = _state.value
        } while (!_state.compareAndSet(value, value.copy(errorMessage = message)))
    }
}
