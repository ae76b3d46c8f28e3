package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.evnovik.mobile.shared.api.Ticket
import id.evnovik.mobile.shared.api.TicketMessage
import id.evnovik.mobile.shared.api.TicketMessageAttachmentUpload
import id.evnovik.mobile.shared.api.TicketMessageRequest
import id.evnovik.mobile.shared.api.TicketRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** A ticket's detail screen: its messages (newest first), paging, the reply form and errors. */
data class TicketListUiState(
    @JvmField val ticket: Ticket? = null,
    @JvmField val messages: List<TicketMessage> = emptyList(),
    @JvmField val loadError: String? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isLoadingMore: Boolean = false,
    @JvmField val canLoadMore: Boolean = true,
    @JvmField val sendError: String? = null,
    @JvmField val replyText: String = "",
    @JvmField val attachment: TicketMessageAttachmentUpload? = null,
    @JvmField val isSending: Boolean = false,
    @JvmField val errorMessage: String? = null,
) {
    companion object {
        /** copy with a mask: each set bit keeps the old field (bit n for the n-th field). */
        @JvmStatic
        fun copy(s: TicketListUiState, ticket: Ticket?, messages: List<TicketMessage>?, loadError: String?, isLoading: Boolean,
                 isLoadingMore: Boolean, canLoadMore: Boolean, sendError: String?, replyText: String?,
                 attachment: TicketMessageAttachmentUpload?, isSending: Boolean, errorMessage: String?, mask: Int): TicketListUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return TicketListUiState(
                if (keep(0)) s.ticket else ticket, if (keep(1)) s.messages else messages!!, if (keep(2)) s.loadError else loadError,
                if (keep(3)) s.isLoading else isLoading, if (keep(4)) s.isLoadingMore else isLoadingMore,
                if (keep(5)) s.canLoadMore else canLoadMore, if (keep(6)) s.sendError else sendError,
                if (keep(7)) s.replyText else replyText!!, if (keep(8)) s.attachment else attachment,
                if (keep(9)) s.isSending else isSending, if (keep(10)) s.errorMessage else errorMessage,
            )
        }
    }
}

/** The ticket pager's start (kind 0): the ticket is opened, its messages marked read. */
class PagerSchedulerTask(val pager: TicketMessagePager, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pager.loadPageOrFail()
}

/** The ticket pager's first page load (kind 9): the messages, then loading off, or the error. */
class FileLoaderTask(val pager: TicketMessagePager, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = try {
            pager.fetchPage()
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.appendCause(LogUtils.formatError("Could not load the messages", e), e)
        }
        pager.state.update { it.copy(isLoading = false, loadError = error) }
    }
}

/** Sends the reply with its attachment (ApiUpdateCoroutine kind 4) and puts it first in the list. */
suspend fun sendTicketReply(pager: TicketMessagePager) {
    val current = pager.state.value
    pager.state.update { it.copy(isSending = true, errorMessage = null) }
    try {
        val request = TicketMessageRequest(current.replyText, current.attachment)
        val sent = pager.repository.apiExecutor.execute(ApiUpdateCoroutine(pager.repository, pager.ticketId, request, null, 4) as suspend (String) -> Any?) as TicketMessage?
        pager.state.update { it.copy(messages = listOfNotNull(sent) + it.messages, replyText = "", attachment = null) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        pager.setError(LogUtils.appendCause(LogUtils.formatError("Could not send the reply", e), e))
    } finally {
        pager.state.update { it.copy(isSending = false) }
    }
}

/** The tickets list screen's view model: the list and the create form as one TicketsUiState (tickets mirror the repository's). */
class TicketsViewModel(val repository: TicketRepository) : ViewModel() {
    val state = MutableStateFlow(TicketsUiState(repository.tickets.value, false, null, false, false, null))

    private fun update(change: (TicketsUiState) -> TicketsUiState) = state.update(change)

    init {
        viewModelScope.launch { repository.tickets.collect { list -> update { TicketsUiState.copy(it, list, false, null, false, false, null, 62) } } }
        refresh()
    }

    fun refresh() {
        update { TicketsUiState.copy(it, null, true, null, false, false, null, 61) }
        viewModelScope.launch {
            var error: String? = null
            try {
                repository.load()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                error = LogUtils.appendCause(LogUtils.formatError("Could not load the tickets", e), e)
            } finally {
                update { TicketsUiState.copy(it, null, false, error, false, false, null, 57) }
            }
        }
    }

    fun startCreate() = update { TicketsUiState.copy(it, null, false, null, true, false, null, 23) }

    fun cancelCreate() = update { TicketsUiState.copy(it, null, false, null, false, false, null, 55) }

    fun create(subject: String, body: String, level: String) {
        update { TicketsUiState.copy(it, null, false, null, false, true, null, 15) }
        viewModelScope.launch {
            var created = false
            var error: String? = null
            try {
                repository.create(TicketRequest(subject, body, level))
                created = true
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                error = LogUtils.appendCause(LogUtils.formatError("Could not create the ticket", e), e)
            } finally {
                update { TicketsUiState.copy(it, null, false, null, it.isCreating && !created, false, error, 7) }
            }
        }
    }

    fun close(id: Int) {
        viewModelScope.launch { repository.close(id) }
    }
}
