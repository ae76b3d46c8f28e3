package unnamed;

import id.evnovik.mobile.shared.api.TicketMessageAttachment;

/** One row of the ticket chat: a day row (day), the unread divider (unreadCount) or a message. */
public final class TicketChatItem {
    public final String day;
    public final int unreadCount;
    public final String author;
    public final String body;
    public final TicketMessageAttachment attachment;
    public final String createdAt;
    public final boolean incoming;
    public final boolean unread;

    public TicketChatItem(String day, int unreadCount, String author, String body, TicketMessageAttachment attachment, String createdAt, boolean incoming, boolean unread) {
        this.day = day;
        this.unreadCount = unreadCount;
        this.author = author;
        this.body = body;
        this.attachment = attachment;
        this.createdAt = createdAt;
        this.incoming = incoming;
        this.unread = unread;
    }
}
