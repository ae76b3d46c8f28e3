/*
 * Draws one row of a lazily composed list, and kind picks what the row shows: kind 0 draws a
 * motorcycle item from a list of UserMotorcycle, and kind 1 draws a reminder item from a list of
 * Reminder. invoke receives the item scope, the row index, the composer and the change flags. It
 * builds a dirty mask from them and either composes the row or skips to the end of the group. Both
 * kinds remember two Supplier wrappers around onSelect and onEdit and rebuild them only when the
 * callback or the item changes, so the row gets the same callback objects across recompositions.
 * Which constructor is used decides both kind and what state holds.
 */
package unnamed;

import id.evnovik.mobile.shared.api.Reminder;
import id.evnovik.mobile.shared.api.UserMotorcycle;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MotorcycleReminderLambda implements QuadCallback {
    /**
     * Selects the branch in invoke: the first constructor sets 0 and the second sets 1.
     */
    public final byte kind;
    /**
     * Indexed by the row index passed to invoke: it holds UserMotorcycle elements for kind 0 and
     * Reminder elements for kind 1.
     */
    public final List vehicles;
    public final UnaryCallback onSelect;
    public final UnaryCallback onEdit;
    /**
     * For kind 0 this is a MutableStateHolder whose Boolean value disables the rows when true; for
     * kind 1 it is the RemindersUiState whose items are searched for each reminder's motorcycle.
     */
    public final Object state;

    /**
     * Kind 0 constructor: vehicles must hold UserMotorcycle items, and the state's value must be a
     * Boolean.
     */
    public MotorcycleReminderLambda(UnaryCallback onSelect, UnaryCallback onEdit, MutableStateHolder state, List vehicles) {
        this.kind = 0;
        this.vehicles = vehicles;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object state = this.state;
        List list = this.vehicles;
        UnaryCallback onSelect = this.onSelect;
        // Marks a slot that has never been remembered; the identity comparisons below use it to
        // force creation on the first composition.
        Object empty = Composer.Empty;
        UnaryCallback onEdit = this.onEdit;
        switch (this.kind) {
            case 0: {
                ItemScope itemScope = (ItemScope) scope;
                int itemIndex = ((Number) index).intValue();
                ComposeScope composeScope = (ComposeScope) composer;
                int flags = ((Number) changed).intValue();
                int dirty;
                // When the caller's flags carry no state for the scope in bits 6, the composer is
                // asked: 4 means the scope changed and 2 means it did not.
                if ((flags & 6) == 0) {
                    dirty = (((GroupComposer) composeScope).changedInstance(itemScope) ? 4 : 2) | flags;
                } else {
                    dirty = flags;
                }
                // The row index gets the same treatment in bits 48: 32 means changed and 16 means
                // unchanged.
                if ((flags & 48) == 0) {
                    dirty |= ((GroupComposer) composeScope).changedInt(itemIndex) ? 32 : 16;
                }
                // shouldRun is false only when bits 1, 2, 16 and 128 of dirty are exactly 2, 16
                // and 128. For example, flags 0 with nothing changed gives dirty 18, and 18 & 147
                // = 18, so the row still runs.
                boolean shouldRun = (dirty & 147) != 146;
                GroupComposer groupComposer = (GroupComposer) composeScope;
                // When shouldExecute refuses, skipToGroupEnd lets the composer keep this row's
                // earlier output instead of composing it again.
                if (groupComposer.shouldExecute(dirty & 1, shouldRun)) {
                    UserMotorcycle motorcycle = (UserMotorcycle) list.get(itemIndex);
                    groupComposer.startReplaceGroup(382128812);
                    // Rows are enabled while the shared Boolean is false. The cast throws if the
                    // holder's value is not a Boolean.
                    boolean enabled = !(Boolean) ((MutableStateHolder) state).getValue();
                    // The non-short-circuit | evaluates both change checks on every pass, so the
                    // composer sees the same calls whether or not the callback changed.
                    boolean selectChanged = groupComposer.changedInstance(onSelect) | groupComposer.changed(motorcycle);
                    // The two remember blocks read remembered values in a fixed order; swapping
                    // them would hand each block the other's stored wrapper.
                    Object selectValue = groupComposer.rememberedValue();
                    if (selectChanged || selectValue == empty) {
                        // Byte 0 builds the select wrapper, and the edit block below uses byte 1
                        // with onEdit.
                        selectValue = new MotorcycleSelectLambda(onSelect, motorcycle, (byte) 0);
                        groupComposer.updateRememberedValue(selectValue);
                    }
                    Supplier supplier = (Supplier) selectValue;
                    boolean editChanged = groupComposer.changedInstance(onEdit) | groupComposer.changed(motorcycle);
                    Object editValue = groupComposer.rememberedValue();
                    if (editChanged || editValue == empty) {
                        editValue = new MotorcycleSelectLambda(onEdit, motorcycle, (byte) 1);
                        groupComposer.updateRememberedValue(editValue);
                    }
                    // The trailing 0 passes no change flags on to the item composable.
                    Coroutines.MotorcycleItem(motorcycle, enabled, supplier, (Supplier) editValue, groupComposer, 0);
                    // Closes the replace group opened before the item was looked up, so the start
                    // and end calls stay paired on this path.
                    groupComposer.endGroup(false);
                } else {
                    groupComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ItemScope itemScope = (ItemScope) scope;
                int itemIndex = ((Number) index).intValue();
                ComposeScope composeScope = (ComposeScope) composer;
                int flags = ((Number) changed).intValue();
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = flags | (((GroupComposer) composeScope).changedInstance(itemScope) ? 4 : 2);
                } else {
                    dirty = flags;
                }
                if ((flags & 48) == 0) {
                    dirty |= ((GroupComposer) composeScope).changedInt(itemIndex) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 147) != 146;
                GroupComposer groupComposer = (GroupComposer) composeScope;
                if (groupComposer.shouldExecute(dirty & 1, shouldRun)) {
                    // Kind 1 branch: the element at the row index must be a Reminder.
                    Reminder reminder = (Reminder) list.get(itemIndex);
                    groupComposer.startReplaceGroup(-1265170462);
                    Iterator iterator = ((RemindersUiState) state).items.iterator();
                    Object match;
                    // find the motorcycle this reminder belongs to
                    do {
                        // When the items run out without a match, match is null, which later gives
                        // a null subtitle.
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Intrinsics.areEqual(((UserMotorcycle) match).getId(), reminder.getUserMotorcycleId()));
                    UserMotorcycle motorcycle = (UserMotorcycle) match;
                    // With a matching motorcycle whose title is T and whose plate is P, the
                    // subtitle is "T · P"; with no match it is null.
                    String subtitle = motorcycle != null ? ListUtils.joinToString(java.util.Arrays.asList(new String[]{Coroutines.motorcycleTitle(motorcycle), motorcycle.getLicensePlate()}), " \u00b7 ", null, null, null, 62) : null;
                    // These remember blocks mirror kind 0 but key on the reminder and wrap it in
                    // ReminderSelectLambda.
                    boolean selectChanged = groupComposer.changedInstance(onSelect) | groupComposer.changed(reminder);
                    Object selectValue = groupComposer.rememberedValue();
                    if (selectChanged || selectValue == empty) {
                        selectValue = new ReminderSelectLambda(onSelect, reminder, (byte) 0);
                        groupComposer.updateRememberedValue(selectValue);
                    }
                    Supplier supplier = (Supplier) selectValue;
                    boolean editChanged = groupComposer.changedInstance(onEdit) | groupComposer.changed(reminder);
                    Object editValue = groupComposer.rememberedValue();
                    if (editChanged || editValue == empty) {
                        editValue = new ReminderSelectLambda(onEdit, reminder, (byte) 1);
                        groupComposer.updateRememberedValue(editValue);
                    }
                    // ReminderItem receives a subtitle that may be null.
                    Image.ReminderItem(reminder, subtitle, supplier, (Supplier) editValue, groupComposer, 0);
                    groupComposer.endGroup(false);
                    return unit;
                }
                // On the skip path the replace group is never opened, so no endGroup is needed.
                groupComposer.skipToGroupEnd();
                return unit;
            }
        }
    }

    /**
     * Kind 1: vehicles holds Reminder items, and state must be a RemindersUiState.
     */
    public MotorcycleReminderLambda(List vehicles, RemindersUiState state, UnaryCallback onSelect, UnaryCallback onEdit) {
        this.kind = 1;
        this.vehicles = vehicles;
        this.state = state;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
    }
}
