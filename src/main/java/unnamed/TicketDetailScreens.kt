package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The ticket detail screen: a Scaffold whose content is TicketDetailScreen, fed from the pager's
 * state (reply text, attachment removal, send, older pages and retry go to the pager).
 */
object TicketDetailScreens {
    private fun call(block: () -> Unit) = object : Supplier<Any?> { override fun invoke(): Any? { block(); return Unit } }

    @JvmStatic fun TicketDetail(pager: TicketMessagePager, onBack: Supplier<*>, onClose: Supplier<*>, onPickFile: Supplier<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1729374515)
        val state = StateCollection.collectAsState(pager.state, composer).getValue() as TicketListUiState
        val ticket = state.ticket
        val onReplyChange = object : Action { override fun invoke(value: Any?): Any? { pager.state.update { it.copy(replyText = value as String) }; return Unit } }
        val content = TicketDetailScreen(
            ticket, onBack, state, call { pager.viewModelScope.launch { loadMessagePage(pager) } }, ticket?.status == "closed", onReplyChange, onPickFile,
            call { pager.state.update { it.copy(attachment = null) } }, call { pager.viewModelScope.launch { sendTicketReply(pager) } }, onClose,
            call { pager.startLoading() },
        )
        composer.startLeafNode("Scaffold")
        content.invoke(FixedPadding(0f, 0f, 0f, 0f), composer, 0)
        composer.end(true)
        composer.endRestartGroup()?.updateScope = { c, _ -> TicketDetail(pager, onBack, onClose, onPickFile, c as Composer, changed or 1); Unit }
    }
}
