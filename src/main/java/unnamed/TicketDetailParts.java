package unnamed;

import androidx.compose.ui.node.LayoutNode;
import id.evnovik.mobile.shared.api.Ticket;
import id.evnovik.mobile.shared.api.TicketMessage;
import id.evnovik.mobile.shared.api.TicketMessageAttachment;
import java.util.ArrayList;

/** The ticket detail's parts: its header, the chat rows and the reply input. */
public final class TicketDetailParts {
    private TicketDetailParts() {
    }

    /** A message from support (not the user's own). */
    public static boolean isIncoming(TicketMessage message) {
        return "support".equals(message.getFrom());
    }

    /** Adds a message row, preceded by a day row when its day differs from the last and by the unread divider before the first unread one. */
    public static void appendChatItem(ListItemState state, ArrayList items, CounterRef counter, int unreadCount, String author, String body, TicketMessageAttachment attachment, String createdAt, boolean incoming, boolean unread) {
        String day = createdAt != null && createdAt.length() >= 10 ? createdAt.substring(0, 10) : null;
        if (day != null && !day.equals(state.lastDay)) {
            state.lastDay = day;
            items.add(new TicketChatItem(day, 0, null, null, null, null, false, false));
        }
        if (unread && counter.value == 0) {
            counter.value++;
            items.add(new TicketChatItem(null, unreadCount, null, null, null, null, false, false));
        }
        items.add(new TicketChatItem(null, 0, author, body, attachment, createdAt, incoming, unread));
    }

    /** The ticket's status, level and creation date. */
    public static void header(Ticket ticket, Composer composer, int changed) {
        composer.startRestartGroup(1831465052);
        composer.startLeafNode("TicketHeader");
        text(TicketStatuses.label(ticket.getStatus()), composer);
        composer.startReplaceGroup(ticket.getLevel() != null ? 1 : 2);
        if (ticket.getLevel() != null) {
            text(TicketStatuses.label(ticket.getLevel()), composer);
        }
        composer.endReplaceGroup();
        String created = ticket.getCreatedAt() != null ? Formatter.format(ticket.getCreatedAt()) : null;
        text(created != null ? created : StringRes.stringResource(composer, R.string.date_unknown), composer);
        composer.end(true);
        composer.endRestartGroup();
    }

    /** One chat row: a day, the unread divider, or a message (author, body, attachment, time). */
    public static void chatRow(TicketChatItem item, Composer composer) {
        composer.startReplaceGroup(item.day != null ? 1 : item.author == null ? 2 : 3);
        if (item.day != null) {
            String day = Formatter.format(item.day);
            text(day != null ? day : item.day, composer);
        } else if (item.author == null) {
            text(item.unreadCount + " unread", composer);
        } else {
            LayoutNode bubble = composer.startLeafNode(item.incoming ? "IncomingMessage" : "OwnMessage");
            bubble.label = item.unread ? "unread" : null;
            text(item.author, composer);
            composer.startReplaceGroup(item.body != null ? 1 : 2);
            if (item.body != null) {
                text(item.body, composer);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(item.attachment != null ? 1 : 2);
            if (item.attachment != null) {
                String name = item.attachment.getName();
                // A link to the attachment: its URL, opened by a click.
                String url = item.attachment.getUrl();
                LayoutNode link = composer.startLeafNode("Link");
                link.text = name != null ? name : StringRes.stringResource(composer, R.string.attachment_fallback_name);
                link.value = url;
                link.onClick = url == null ? null : (kotlin.jvm.functions.Function0<Object>) () -> {
                    AppContextHolder.appContext.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
                    return kotlin.Unit.INSTANCE;
                };
                composer.end(true);
            }
            composer.endReplaceGroup();
            text(item.createdAt != null && item.createdAt.length() >= 16 ? item.createdAt.substring(11, 16) : "", composer);
            composer.end(true);
        }
        composer.endReplaceGroup();
    }

    /** The reply input: the text, the attachment (pick or remove) and Send (off while sending or with nothing to send). */
    public static void replyInput(String text, boolean isSending, String fileName, Action onTextChange, Supplier onPickFile, Supplier onRemoveAttachment, Supplier onSend, Composer composer, int changed) {
        composer.startRestartGroup(-1000470203);
        composer.startLeafNode("ReplyInput");
        Function2Label label = new Function2Label("Reply");
        OutlinedFields.field(text, onTextChange, null, !isSending, false, label, null, false, composer);
        composer.startReplaceGroup(fileName != null ? 1 : 2);
        if (fileName != null) {
            text(fileName, composer);
            button("Remove attachment", onRemoveAttachment, !isSending, composer);
        } else {
            button("Attach file", onPickFile, !isSending, composer);
        }
        composer.endReplaceGroup();
        button("Send", onSend, !isSending && (!text.trim().isEmpty() || fileName != null), composer);
        composer.end(true);
        composer.endRestartGroup();
    }

    private static void text(String value, Composer composer) {
        Text.text(value, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }

    private static void button(String label, Supplier onClick, boolean enabled, Composer composer) {
        UiWidgets.button(onClick, null, enabled, null, null, null, null, null, new TextLabel(label), composer, 0, 0);
    }

    /** A composable text label (composer, changed). */
    static final class Function2Label implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        private final String text;

        Function2Label(String text) {
            this.text = text;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            TicketDetailParts.text(text, (Composer) composer);
            return kotlin.Unit.INSTANCE;
        }
    }
}
