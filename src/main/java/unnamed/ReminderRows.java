/*
 * Emits one reminder row as a Card leaf node with up to five texts and an Edit button. Each
 * optional line sits in a replace group keyed 1 when it is shown and 2 when it is not. That way,
 * showing or hiding a line does not shift the slots after it, and every start keeps its matching
 * end.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import id.evnovik.mobile.shared.api.Reminder;

/** A reminders list row: a Card (a click opens it) with the title, its motorcycle, frequency, next due date, the disabled badge and Edit. */
public final class ReminderRows {
    private ReminderRows() {
    }

    public static void item(Reminder reminder, String subtitle, Supplier onClick, Supplier onEdit, Composer composer, int changed) {
        composer.startRestartGroup(-2112383301);
        LayoutNode card = composer.startLeafNode("Card");
        card.onClick = onClick;
        String title = reminder.getTitle();
        // A null or whitespace-only title falls back to the untitled string.
        text(title != null && !title.trim().isEmpty() ? title : StringRes.stringResource(composer, R.string.reminder_untitled), composer);
        composer.startReplaceGroup(subtitle != null ? 1 : 2);
        if (subtitle != null) {
            text(subtitle, composer);
        }
        composer.endReplaceGroup();
        Integer months = reminder.getFrequencyMonths();
        // A missing frequency shows the unknown-frequency string instead of formatMonths.
        text(months != null ? ReminderFormKt.formatMonths(months) : StringRes.stringResource(composer, R.string.reminder_frequency_unknown), composer);
        String due = reminder.getNextDueAt() != null ? Formatter.format(reminder.getNextDueAt()) : null;
        composer.startReplaceGroup(due != null ? 1 : 2);
        if (due != null) {
            text(StringRes.format(R.string.reminder_next_due, new Object[] {due}, composer), composer);
        }
        composer.endReplaceGroup();
        // Only an explicit TRUE counts as disabled; null shows no badge.
        composer.startReplaceGroup(Boolean.TRUE.equals(reminder.isDisabled()) ? 1 : 2);
        if (Boolean.TRUE.equals(reminder.isDisabled())) {
            text(StringRes.stringResource(composer, R.string.reminder_disabled_badge), composer);
        }
        composer.endReplaceGroup();
        UiWidgets.button(onEdit, null, true, null, null, null, null, null, new TextLabel(StringRes.stringResource(composer, R.string.action_edit)), composer, 0, 0);
        // Closes the Card node opened by startLeafNode before the restart group ends.
        composer.end(true);
        composer.endRestartGroup();
    }

    private static void text(String value, Composer composer) {
        // Every styling argument is left at its default; only the text varies.
        Text.text(value, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }
}
