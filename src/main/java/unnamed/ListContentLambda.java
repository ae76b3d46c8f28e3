/*
 * Builds the reminders list lazily: each index opens a composer group keyed by reminder id and
 * remembers a menu flag in it, then finds the linked motorcycle's name and hands both, with
 * callbacks for that reminder, to a Card.
 */
package unnamed;

import id.evnovik.mobile.shared.api.Reminder;
import id.evnovik.mobile.shared.api.UserMotorcycle;

import java.util.List;

/**
 * Kind 2: the reminders list's content, a LazyColumn of reminder cards (ReminderMaintenanceSectionRenderer
 * kind 1), each with its menu's open state, the linked motorcycle's name and Edit (onEdit) / Delete
 * (onDelete) for its reminder.
 */
public final class ListContentLambda implements ContentRenderer {
    public final RemindersUiState state;
    public final Action onEdit;
    public final Action onDelete;
    public final byte kind;

    public ListContentLambda(RemindersUiState state, Action onEdit, Action onDelete, byte kind) {
        this.state = state;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.kind = kind;
    }

    @Override
    public Object renderContent(Object receiver, Object scope, Object flags) {
        // The composer arrives as the second argument.
        Composer composer = (Composer) scope;
        List<Reminder> items = state.items;
        Material3.LazyColumn(null, items.size(), index -> {
            Reminder reminder = items.get(index);
            // Keying by id lets the remembered menu flag follow its reminder when items shift; a
            // null id falls back to key -1.
            composer.startGroup(reminder.getId() != null ? reminder.getId() : -1);
            MutableStateHolder menu = (MutableStateHolder) composer.remember(() -> StateHolder2.stateOf(false));
            String motorcycle = null;
            // The scan does not stop at a match, so if ids repeat the last match wins; no match
            // leaves the name null.
            for (UserMotorcycle m : state.motorcycles) {
                if (m.getId() != null && m.getId().equals(reminder.getUserMotorcycleId())) {
                    motorcycle = FormSupport.motorcycleName(m);
                }
            }
            // Each lambda captures this item's reminder, so Edit and Delete act on the card's own
            // reminder.
            ReminderMaintenanceSectionRenderer card = new ReminderMaintenanceSectionRenderer(reminder, motorcycle,
                    () -> onEdit.invoke(reminder), () -> onDelete.invoke(reminder), menu, (byte) 1);
            LayoutHelpers.Card(null, null, null, null, new ComposableContent(0, card), composer, 0, 0);
            composer.endGroup();
            return kotlin.Unit.INSTANCE;
        }, composer);
        return kotlin.Unit.INSTANCE;
    }
}
