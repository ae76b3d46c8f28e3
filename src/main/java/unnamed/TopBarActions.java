package unnamed;

import id.evnovik.mobile.shared.api.Ticket;

/** The ticket detail's top-bar actions: NotificationLambda's kind 3, the close action (off once closed or without a ticket). */
public final class TopBarActions implements ContentRenderer {
    public final Ticket ticket;
    public final boolean closed;
    public final Supplier onClose;

    public TopBarActions(Ticket ticket, boolean closed, Supplier onClose) {
        this.ticket = ticket;
        this.closed = closed;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Callback onClick = (Callback & Supplier<Object>) onClose::invoke;
        return new NotificationLambda(ticket, closed, onClick).invoke(ActionScope.INSTANCE, composer, changed);
    }
}
