/*
 * Captures every argument of one ReminderForm call so the composer can replay that call by itself
 * when the form must redraw. invoke is the only entry point.
 */
package unnamed;

import id.evnovik.mobile.shared.api.Reminder;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** ReminderForm's restart block: runs it again with the same arguments. */
public final class ReminderFormRestart implements Function2<Object, Object, Object> {
    private final Reminder reminder;
    private final List motorcycles;
    private final boolean saving;
    private final String errorMessage;
    private final Supplier onBack;
    private final Supplier onDismissError;
    private final Action onSave;
    private final ImageSpec modifier;
    /**
     * The flags from the original call; the replay uses these, not invoke's second argument.
     */
    private final int changed;

    public ReminderFormRestart(Reminder reminder, List motorcycles, boolean saving, String errorMessage, Supplier onBack, Supplier onDismissError, Action onSave, ImageSpec modifier, int changed) {
        this.reminder = reminder;
        this.motorcycles = motorcycles;
        this.saving = saving;
        this.errorMessage = errorMessage;
        this.onBack = onBack;
        this.onDismissError = onDismissError;
        this.onSave = onSave;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the stored flags before Icon.updateChangedFlags adjusts them. The
        // composer passed in is cast to ComposeScope and becomes the one the replay draws into.
        ReminderFormKt.ReminderForm(reminder, motorcycles, saving, errorMessage, onBack, onDismissError, onSave, modifier, (ComposeScope) composer, Icon.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
