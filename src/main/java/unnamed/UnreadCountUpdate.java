/*
 * Immutable value holding an unread count, an action and a notification id, with equality, hashing
 * and text form over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnreadCountUpdate {

    public final int unreadCount;

    public final String action;

    public final String notificationId;


    public UnreadCountUpdate(final int unreadCount, final String action, final String notificationId) {
        super();
        this.unreadCount = unreadCount;
        this.action = action;
        this.notificationId = notificationId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnreadCountUpdate)) {
            return false;
        }

        final UnreadCountUpdate that = (UnreadCountUpdate) other;
        if (this.unreadCount != that.unreadCount) {
            return false;
        }
        // areEqual treats two nulls as equal, so updates whose action or id is null can still
        // compare equal.
        if (!Intrinsics.areEqual(this.action, that.action)) {
            return false;
        }
        return Intrinsics.areEqual(this.notificationId, that.notificationId);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash, with null strings counted as 0. For example, count 2
        // with both strings null gives (2*31+0)*31+0 = 1922.
        int result = Integer.hashCode(this.unreadCount);
        result = result * 31 + (this.action == null ? 0 : this.action.hashCode());
        result = result * 31 + (this.notificationId == null ? 0 : this.notificationId.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Produces text such as UnreadCountUpdate(unreadCount=3, action=read,
        // notificationId=null), where a null field prints as null.
        final StringBuilder sb = new StringBuilder("UnreadCountUpdate(unreadCount=");
        sb.append(this.unreadCount);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", notificationId=");
        sb.append(this.notificationId);
        sb.append(")");
        return sb.toString();
    }
}
