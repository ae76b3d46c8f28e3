/*
 * Binds a reminder to a one-argument callback so a click needs no arguments. invoke passes the
 * reminder, returns the callback's result and never reads kind.
 */
package unnamed;

import id.evnovik.mobile.shared.api.Reminder;

/** A reminder row's click: the callback (kind 0 select, kind 1 edit) with the reminder. */
public final class ReminderSelectLambda implements Supplier<Object> {
    public final UnaryCallback callback;
    public final Reminder reminder;
    public final byte kind;

    public ReminderSelectLambda(UnaryCallback callback, Reminder reminder, byte kind) {
        this.callback = callback;
        this.reminder = reminder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return callback.invoke(reminder);
    }
}
