/*
 * Stores the arguments for a later call to one of two composables: kind 0 calls ReminderDialog and
 * kind 1 calls ReminderForm. The shared fields hold different types depending on kind, and invoke
 * casts them back for the matching call. The trailing flags argument of both constructors is not
 * stored; every call forwards Icon.updateChangedFlags(1) instead.
 */
package unnamed;

import id.evnovik.mobile.shared.api.Reminder;

import java.util.List;

public final class ReminderActionLambda implements RowRenderer {
    public final byte kind;
    /**
     * Holds a ReminderState for kind 0 and a Reminder for kind 1.
     */
    public final Object reminder;
    /**
     * Holds the ReminderActions for kind 0 and the List passed to ReminderForm for kind 1.
     */
    public final Object reminders;
    public final boolean parentEnabled;
    /**
     * Holds a ReminderTheme for kind 0 and a String for kind 1.
     */
    public final Object text;
    public final Object onConfirm;
    public final Object onDismiss;
    /**
     * Holds the ReminderContent for kind 0 and an Action for kind 1.
     */
    public final Object options;
    public final UiModifier modifier;

    public ReminderActionLambda(ReminderState reminderState, UiModifier modifier, ReminderActions reminderActions, ReminderTheme reminderTheme, ButtonCallback onConfirm, ButtonCallback onDismiss, boolean parentEnabled, ReminderContent reminderContent, int flags) {
        this.kind = 0;
        this.reminder = reminderState;
        this.modifier = modifier;
        this.reminders = reminderActions;
        this.text = reminderTheme;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.parentEnabled = parentEnabled;
        this.options = reminderContent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object dismiss = this.onDismiss;
        Object confirm = this.onConfirm;
        Object text = this.text;
        Object reminders = this.reminders;
        Object reminder = this.reminder;
        boolean enabled = this.parentEnabled;
        Object options = this.options;
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                // changed only has to be an Integer for the unboxing not to throw; its value is
                // not forwarded.
                ReminderDialogKt.ReminderDialog((ReminderState) reminder, this.modifier, (ReminderActions) reminders, (ReminderTheme) text, (ButtonCallback) confirm, (ButtonCallback) dismiss, enabled, (ReminderContent) options, (ComposeScope) composer, Icon.updateChangedFlags(1));
                return unit;
            default:
                ((Integer) changed).intValue();
                // Unlike the dialog call, the modifier comes after the options action here.
                ReminderFormKt.ReminderForm((Reminder) reminder, (List) reminders, enabled, (String) text, (Supplier) confirm, (Supplier) dismiss, (Action) options, this.modifier, (ComposeScope) composer, Icon.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * Kind 1 constructor: every argument except flags is stored for the ReminderForm call.
     */
    public ReminderActionLambda(Reminder reminder, List reminders, boolean parentEnabled, String text, Supplier onConfirm, Supplier onDismiss, Action optionsSource, UiModifier modifier, int flags) {
        this.kind = 1;
        this.reminder = reminder;
        this.reminders = reminders;
        this.parentEnabled = parentEnabled;
        this.text = text;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.options = optionsSource;
        this.modifier = modifier;
    }
}
