/*
 * Renders the Save button's content from the saving flag alone, drawing either a progress
 * indicator or the localized action_save text, and returns Unit.
 */
package unnamed;

import id.evnovik.mobile.shared.api.Reminder;

/** The Save button's label: a spinner while saving, else "Save". */
public final class SaveButtonContent implements ContentRenderer {
    public final boolean saving;
    public final Reminder reminder;

    public SaveButtonContent(boolean saving, Reminder reminder) {
        this.saving = saving;
        this.reminder = reminder;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Each branch gets its own group key (1 while saving, 2 otherwise), so switching between
        // spinner and text replaces the group instead of reusing its slots.
        c.startReplaceGroup(saving ? 1 : 2);
        if (saving) {
            Icon.progressIndicator(null, 0f, false, c, 0, 0);
        } else {
            Text.text(StringRes.stringResource(c, R.string.action_save), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
        }
        c.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    }
}
